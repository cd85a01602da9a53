/*
 * Runs MainActivity's storage permission check when a dialog is cancelled, if the listener was
 * built with promptOnExit.
 */
package app.actions;

import android.content.DialogInterface;

import app.download.DownloadConfig;

import com.veldenix.phirke.statussaverplus.MainActivity;

/**
 * DownloadConfig.installedCount is read when the cancel happens, not when the listener is made.
 */
public final class LanguageCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;
    public final boolean promptOnExit;

    public LanguageCancelListener(MainActivity mainActivity, boolean promptOnExit) {
        this.activity = mainActivity;
        this.promptOnExit = promptOnExit;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MainActivity mainActivity = this.activity;
        // Throws NullPointerException here when activity is null, before the pending count is
        // read.
        mainActivity.getClass();
        // Cancelling follows the same rule as clicking: the permission check runs only when
        // promptOnExit is set and the pending count is above zero.
        if (this.promptOnExit && DownloadConfig.installedCount > 0) {
            mainActivity.checkStoragePermissions();
        }
    }
}
