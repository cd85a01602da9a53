/*
 * Checks, off the main thread, whether a uri can still be read, and passes the boolean to a
 * callback. kind is stored, but run() always performs the readability check.
 */
package app.tasks;

import android.content.Context;
import android.net.Uri;

import app.download.BooleanCallback;

import files.FileUtils;

/**
 * Runs off the main thread and hands its answer to a callback. Kind 15 tells whether a status
 * uri can still be read (WhatsApp deletes statuses after a day, or the user may have removed the
 * file).
 */
public final class UriTask implements Runnable {
    public final Context context;
    public final Uri uri;
    public final BooleanCallback callback;
    public final int kind;

    public UriTask(Context context, Uri uri, BooleanCallback callback, int kind) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * The callback runs on whatever thread runs this task, so the callback itself must post any UI
     * update to the main thread.
     */
    @Override
    public void run() {
        // Kind 15 is the only kind created.
        callback.onResult(FileUtils.isReadable(context, uri));
    }
}
