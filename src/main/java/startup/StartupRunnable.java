/*
 * run() treats target as a Context, fills the static DownloadConfig.mediaFolder only while it is
 * still null, then makes sure that directory exists, logging a warning if it cannot be made. Every
 * kind takes this same path.
 */
package startup;

import android.content.Context;
import android.util.Log;

import app.download.DownloadConfig;

import java.io.File;

/**
 * Startup work that touches storage, run on its own thread. Kind 28 (target the application)
 * creates the app's media folder, DownloadConfig.mediaFolder, where saves, downloads, splits, merges
 * and loops are written and which the Saved and Split tabs list.
 */
public final class StartupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public StartupRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The app's media folder: "Status Saver Plus" in the app's external files, else internal files. */
    public static String mediaFolder(Context context) {
        // getExternalFilesDir(null) returns null when shared storage is not available, so the
        // folder falls back to internal files.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "Status Saver Plus").getAbsolutePath();
    }

    @Override
    public void run() {
        Context context = (Context) target;
        // A folder already set is kept, so only the first run chooses the location.
        if (DownloadConfig.mediaFolder == null) {
            DownloadConfig.mediaFolder = mediaFolder(context);
        }
        File folder = new File(DownloadConfig.mediaFolder);
        // isDirectory comes first because mkdirs returns false for a folder that already exists.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Log.w("StartupRunnable", "Could not create " + folder);
        }
    }
}
