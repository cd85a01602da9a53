/*
 * Wraps a Material Snackbar: callers build it with make, chain setAction, then show or dismiss it.
 * Dismiss callbacks wait in a list until show attaches them.
 */
package app.notice;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * A Material Snackbar under the name the code uses (make, setAction, show). Callbacks put in
 * {@link #callbacks} before show() are added to the Snackbar when it is shown.
 */
public final class ViewHelper {

    /** The wrapped Snackbar. */
    public final Snackbar snackbar;

    /** Dismiss callbacks, added to the Snackbar on show(). */
    public List<BaseTransientBottomBar.BaseCallback<Snackbar>> callbacks;

    /**
     * Private, so instances come only from make.
     */
    private ViewHelper(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * duration takes Snackbar's LENGTH constants or a time in milliseconds.
     */
    public static ViewHelper make(View view, int resId, int duration) {
        return new ViewHelper(Snackbar.make(view, resId, duration));
    }

    public static ViewHelper make(View view, CharSequence text, int duration) {
        return new ViewHelper(Snackbar.make(view, text, duration));
    }

    public ViewHelper setAction(int resId, View.OnClickListener listener) {
        snackbar.setAction(resId, listener);
        return this;
    }

    public ViewHelper setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    /**
     * A null callbacks list just shows the snackbar. The list is read only here, so callbacks
     * added after show never reach the Snackbar.
     */
    public void show() {
        if (callbacks != null) {
            for (BaseTransientBottomBar.BaseCallback<Snackbar> callback : callbacks) {
                snackbar.addCallback(callback);
            }
        }
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
