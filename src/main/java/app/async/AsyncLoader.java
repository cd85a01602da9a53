/*
 * execute() is the only entry point. It marks the loader running, runs setup on the caller, queues
 * doInBackground on the shared pool, and posts the finish back to the main Handler, where the
 * cancelled flag picks the callback.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An AsyncTask-like loader: onPreExecute on the calling thread, doInBackground on a worker thread,
 * then onPostExecute (or onCancelled after cancel()) on the main thread. Items published with
 * publishItems reach onProgressUpdate on the main thread.
 */
public abstract class AsyncLoader {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** 1 pending, 2 running, 3 finished. */
    public int mode = 1;
    /**
     * Volatile, so a cancel() on one thread is seen when the flag is read on another.
     */
    public volatile boolean cancelled = false;

    public void onPreExecute() {
    }

    public abstract void doInBackground(Object[] params);

    public void onPostExecute(Object result) {
    }

    public void onCancelled(Object result) {
    }

    public void onProgressUpdate(Object[] values) {
    }

    public void onProgress(Object progress) {
    }

    /** Hands items to onProgressUpdate on the main thread. */
    public void publishItems(final Object[] items) {
        // Always posted, even from the main thread, so items arrive on a later loop turn, in
        // posting order.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onProgressUpdate(items);
            }
        });
    }

    public final void execute(final Object[] params) {
        mode = 2;
        onPreExecute();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        mode = 3;
                        // cancel() only sets the flag and doInBackground is not interrupted, so
                        // the work runs to the end and the flag only decides which callback
                        // follows.
                        if (cancelled) {
                            onCancelled(null);
                        } else {
                            // Both finishing callbacks always receive null, since doInBackground
                            // returns nothing.
                            onPostExecute(null);
                        }
                    }
                });
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
