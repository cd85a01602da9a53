/*
 * A static helper with no instances. It returns true after the user has denied the permission
 * without asking not to be asked again.
 */
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** ActivityCompat's rationale check under the name the permission callback uses. */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
