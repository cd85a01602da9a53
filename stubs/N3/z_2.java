// Stand-in for AppCompat's ResourceManagerInternal drawable lookup (only dead code in AppUtils uses it).
package N3;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class z_2 {
    public static Drawable f(Context context, int resId) {
        // Always null here, unlike AppCompat, which returns the resource's drawable.
        return null;
    }
}
