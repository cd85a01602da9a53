/*
 * Dialog button handler that closes the dialog and opens the system app-details settings screen.
 * It returns through the activity's result launcher to a SettingsReturnCallback carrying the
 * package name and action given at construction.
 */
package app.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.callbacks.SettingsReturnCallback;
import app.download.DownloadConfig;
import com.veldenix.phirke.statussaverplus.MainActivity;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;
    private final String packageName;
    private final String action;

    public OpenAppSettingsListener(MainActivity activity, String packageName, String action) {
        this.activity = activity;
        this.packageName = packageName;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getClass();
        dialog.dismiss();
        final Intent rawIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings screen shows DownloadConfig.appName, not the packageName field, which only
        // travels to the callback built with position 6.
        rawIntent.setData(Uri.fromParts("package", DownloadConfig.appName, null));
        final SettingsReturnCallback callback = new SettingsReturnCallback(activity, this.packageName, action, 6);
        activity.resultLauncher.launch(rawIntent, callback);
    }
}
