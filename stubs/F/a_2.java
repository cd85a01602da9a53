// Stand-in for androidx.core ContextCompat's drawable lookup (only dead code in AppUtils uses it).
package F;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static Drawable b(Context context, int resId) {
        // Always null here; ContextCompat.getDrawable returns the resource's drawable.
        return null;
    }
}
