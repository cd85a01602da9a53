// Stand-in for androidx.core DrawableCompat's tint helpers (only dead code in AppUtils uses it).
package I;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class a_2 {
    /**
     * Does nothing here; DrawableCompat sets the tint on the drawable.
     */
    public static void h(Drawable drawable, ColorStateList tint) {
    }

    public static void i(Drawable drawable, PorterDuff.Mode mode) {
    }
}
