/*
 * One click listener class whose action is picked by kind, with target holding whatever that
 * action needs.
 */
package app.clicks;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click listener told apart by kind. Kind 17 is the "got it" action of the saved-media snackbar
 * (AppUtils.showSnackbar): it closes that snackbar.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SnackbarActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target is cast to Snackbar only for kind 17. Every other kind falls to default and the
        // click does nothing.
        switch (kind) {
            case 17:
                ((Snackbar) target).dismiss();
                break;
            default:
                break;
        }
    }
}
