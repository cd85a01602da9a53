/*
 * A shared ViewBinding whose slots change meaning by kind, so one class serves both the
 * share-options sheet and the video player. Slots are stored as Object and cast by callers to what
 * the kind says; for kind 9, for example, ((View) firstView) is the player view.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding with a root and five child slots, whose meaning depends on kind: 10 is the
 * share-options sheet (childView = ad template; firstView..fourthView = the InstaShot, other
 * apps, WhatsApp and WhatsApp Business options); 9 is the video player (childView = app bar,
 * firstView = player view, secondView = thumbnail, thirdView = root, fourthView = toolbar).
 */
public class CardItemBinding implements ViewBinding {

    /**
     * Typed ConstraintLayout, so getRoot() meets ViewBinding's View return type without a cast.
     */
    public final ConstraintLayout root;
    public final Object childView;
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final Object fourthView;
    /**
     * Must match the layout the views came from; with a mismatch, callers' casts pick the wrong
     * views or throw.
     */
    public final int kind;

    public CardItemBinding(ConstraintLayout root, View childView, View firstView, View secondView,
                           View thirdView, View fourthView, int kind) {
        this.root = root;
        this.childView = childView;
        this.firstView = firstView;
        this.secondView = secondView;
        // For kind 9 this receives the root itself, so thirdView and root name the same layout.
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
