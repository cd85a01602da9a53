/*
 * Runs MainActivity's storage permission check when a dialog button is clicked, if the listener
 * was built with promptOnExit.
 */
package app.actions;

import android.content.DialogInterface;

import app.download.DownloadConfig;

import com.veldenix.phirke.statussaverplus.MainActivity;

/**
 * Every button gets the same handling. The check depends only on promptOnExit and on the count
 * read at click time.
 */
public final class LanguageDoneListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final boolean promptOnExit;

    public LanguageDoneListener(MainActivity mainActivity, boolean promptOnExit) {
        this.activity = mainActivity;
        this.promptOnExit = promptOnExit;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        // A null activity throws NullPointerException here before the count is read.
        mainActivity.getClass();
        // The click leads to the storage permission check only when promptOnExit is set and at
        // least one item is pending; otherwise it does nothing.
        if (this.promptOnExit && DownloadConfig.installedCount > 0) {
            mainActivity.checkStoragePermissions();
        }
    }
}
