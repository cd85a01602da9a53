/*
 * Static-only wrapper of ActivityCompat's rationale check, which is true when the user refused the
 * permission before without choosing not to be asked again.
 */
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
