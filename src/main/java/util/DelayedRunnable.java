/*
 * One object serves as both a click listener and a Runnable. A click just calls run, and run
 * branches on kind. Kind 10 finishes the target Activity. Every other kind treats the target as a
 * ComponentActivity and sends a back press through its dispatcher.
 */
package util;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Click handler of the viewers' and help screens' buttons, told apart by kind: 10 closes the
 * SaveToCollection dialog; 7 (Instagram help), 14 (video player) and 15 (X help) are the toolbar's
 * back arrow, handled as a back press.
 */
public class DelayedRunnable implements View.OnClickListener, Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        run();
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                ((Activity) target).finish();
                return;
            // Any kind other than 10 lands here, so the target must then be a ComponentActivity or
            // the cast throws.
            default:
                ((ComponentActivity) target).getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
