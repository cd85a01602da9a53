package x4;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A Material Snackbar under the name the code uses: f/g = make, h = setAction, j = show. */
public final class n_2 {

    /** The wrapped Snackbar. */
    public final Snackbar snackbar;

    private n_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** Snackbar.make(view, resId, duration). */
    public static n_2 f(View view, int resId, int duration) {
        return new n_2(Snackbar.make(view, resId, duration));
    }

    /** Snackbar.make(view, text, duration). */
    public static n_2 g(View view, CharSequence text, int duration) {
        return new n_2(Snackbar.make(view, text, duration));
    }

    /** Snackbar.setAction(resId, listener). */
    public n_2 h(int resId, View.OnClickListener listener) {
        snackbar.setAction(resId, listener);
        return this;
    }

    /** Snackbar.show(). */
    public void j() {
        snackbar.show();
    }
}
