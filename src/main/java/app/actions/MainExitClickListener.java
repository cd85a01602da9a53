package app.actions;

import android.content.DialogInterface;

import app.download.DownloadConfig;

import com.veldenix.phirke.statussaverplus.MainActivity;

public final class MainExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final boolean promptOnExit;

    public MainExitClickListener(MainActivity mainActivity, boolean z) {
        this.activity = mainActivity;
        this.promptOnExit = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MainActivity.userShareCount;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // The click leads to the storage permission check only when promptOnExit is set and at
        // least one item is pending; otherwise it does nothing.
        if (this.promptOnExit && DownloadConfig.installedCount > 0) {
            mainActivity.checkStoragePermissions();
        }
    }
}
