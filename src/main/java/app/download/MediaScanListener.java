package app.download;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.runnables.ContextRunnable;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Activity activity;

    public final Context context;

    /**
     * Constructor for MediaScanListener.
     * @param activity Activity whose UI thread runs the completion task.
     * @param context Context handed to the completion task.
     */
    public MediaScanListener(FragmentActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Scan results may arrive off the main thread, so the task is posted to the activity's UI
        // thread. With a null activity nothing runs.
        final Activity act = activity;
        if (act != null) {
            act.runOnUiThread(new ContextRunnable(context, 4));
        }
    }
}
