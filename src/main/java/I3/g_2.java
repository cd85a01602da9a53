package I3;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Static helpers under a short name: a long Snackbar, and a non-negative argument check. */
public final class g_2 {
    private g_2() {
    }

    /** Shows text resId in a long Snackbar on view. */
    public static void e0(Context context, View view, int resId) {
        Snackbar.make(view, resId, Snackbar.LENGTH_LONG).show();
    }

    /** Throws when value is negative. */
    public static void g(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
