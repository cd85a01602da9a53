package h;

import android.content.Context;

/**
 * The dialog values some code sets as fields on a builder's params (i4.b_2.a) rather than
 * through setters: the builder hands them to its setters when the dialog is created.
 */
public final class g_2 {

    /** The builder's context. */
    public final Context a;
    /** Icon resource id; 0 = none. */
    public int c;
    /** Message; null = none set here. */
    public CharSequence g;
    /** Cancelable. */
    public boolean l = true;

    public g_2(Context context) {
        this.a = context;
    }
}
