// Stand-in for play-services-ads FullScreenContentCallback (not served), which R8 merged with Kotlin's parameter null checks and AppCompatResources.getColorStateList.
package I6;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

public abstract class d_2 {

    /** onAdDismissedFullScreenContent. */
    public void L() {
    }

    /** onAdFailedToShowFullScreenContent. */
    public void M() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void q(Object value, String name) {
        if (value == null) {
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
