package F;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat under its short name. */
public final class b_2 {
    private b_2() {
    }

    /** getColor. */
    public static int a(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
