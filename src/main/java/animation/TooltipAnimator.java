/*
 * Runs the alpha fade for tooltips; one instance keeps the duration used for both directions.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fades a tooltip in when shown and out when hidden, over the given time.
 */
public final class TooltipAnimator {
    public final long fadeDuration;

    public TooltipAnimator(long fadeDuration) {
        this.fadeDuration = fadeDuration;
    }

    public void animateEnter(View view) {
        view.setAlpha(0f);
        // Clearing the listener stops an exit listener left on this view's shared animator from
        // running onEnd after an enter.
        view.animate().alpha(1f).setDuration(fadeDuration).setListener(null);
    }

    public void animateExit(View view, Runnable onEnd) {
        view.animate().alpha(0f).setDuration(fadeDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.run();
            }
        });
    }
}
