/*
 * Runs one of two small jobs picked by kind: showing a "File saved to gallery" toast, or setting
 * DownloadConfig.initialized and logging it. Any other kind does nothing.
 */
package app.runnables;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.download.DownloadConfig;

/**
 * Small runnables told apart by kind: 4 tells the user a file reached the gallery (run on the UI
 * thread after a media scan); 5 is the ads SDK start-up on a background thread; the ads stand-in
 * needs no work, so it only marks the ads as initialized.
 */
public final class ContextRunnable implements Runnable {

    private final Context context;
    private final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is fixed in the constructor, so an instance does the same job every time it runs.
        switch (kind) {
            case 4:
                // Toast.makeText needs a thread with a Looper, so this kind must run on the UI
                // thread.
                Toast.makeText(context, "File saved to gallery", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                // The ads stand-in needs no start-up work, so it is ready at once.
                DownloadConfig.initialized = true;
                // DownloadConfig.initialized is static, so once set the flag holds for the whole
                // process.
                Log.d("Ads", "ads initialized");
                break;
            default:
                break;
        }
    }
}
