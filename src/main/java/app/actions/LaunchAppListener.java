/*
 * Share-target callback that opens the app the user chose, by asking the activity's package
 * manager for that package's launch intent and starting it.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.veldenix.phirke.statussaverplus.MainActivity;

public final class LaunchAppListener implements ShareListener {

    private final MainActivity activity;

    public LaunchAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShareAppSelected(String packageName) {
        final Context context = activity;
        final PackageManager pm = context.getPackageManager();
        final Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        // The package manager gives no launch intent when the package is not installed or has no
        // launcher entry, and the selection is then ignored.
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        }
    }
}
