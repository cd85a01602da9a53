// Stand-in for Kotlin's parameter null checks and AppCompatResources.getColorStateList, which R8 merged into one class.
package I6;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

public abstract class d_2 {

    /** Intrinsics.checkNotNullParameter. */
    public static void q(Object value, String name) {
        if (value == null) {
            // Kotlin's own message also names the class and method before the parameter.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Intrinsics.checkNotNull. */
    public static void r(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /** AppCompatResources.getColorStateList. */
    public static ColorStateList B(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
