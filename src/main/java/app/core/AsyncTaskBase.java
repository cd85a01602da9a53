/*
 * Runs one unit of work off the main thread and reports back on it. execute calls onPreExecute
 * directly, submits doInBackground to a private executor, and posts the result through a
 * main-looper Handler. Cancellation has no flag of its own; it is the executor's shutdown state,
 * checked both before and after the hop to the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A background task in the manner of AsyncTask: onPreExecute on the caller's thread,
 * doInBackground on the task's own executor, then onPostExecute (and any onProgressUpdate) on
 * the main thread. Shutting the executor down (executor.shutdownNow()) cancels the task: the
 * background work sees isCancelled() and no result is delivered.
 */
public abstract class AsyncTaskBase {

    /** The task's own single-thread executor; its thread ends when idle. */
    public final ExecutorService executor =
            new ThreadPoolExecutor(0, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    /**
     * Bound to the main looper, so anything posted from the worker thread runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AsyncTaskBase(int flags, int mode) {
    }

    /** The work; runs on the executor. */
    public Object doInBackground(Object input) {
        return null;
    }

    /** Runs on the calling thread before the work starts. */
    public void onPreExecute() {
    }

    /** Runs on the main thread with the work's result, unless the task was cancelled. */
    public void onPostExecute(Object result) {
    }

    /** Runs on the main thread for each publishProgress. */
    public void onProgressUpdate(Object progress) {
    }

    /** Starts the task. */
    public final void execute() {
        // Runs synchronously on the caller's thread before the work is queued.
        onPreExecute();
        // A shut-down executor rejects this with RejectedExecutionException, so a cancelled task
        // cannot be restarted. Calling execute twice queues two runs that happen one after the
        // other on the single thread.
        executor.execute(() -> {
            // doInBackground always receives null, so a subclass's input must come from its own
            // fields.
            Object result = doInBackground(null);
            // The first check avoids posting after a cancel. The second, on the main thread,
            // catches a shutdown that lands between the post and its run; either way onPostExecute
            // is skipped.
            if (!isCancelled()) {
                handler.post(() -> {
                    if (!isCancelled()) {
                        onPostExecute(result);
                    }
                });
            }
        });
    }

    /** Same as execute(). */
    public final void start() {
        execute();
    }

    /** True once the executor has been shut down. */
    public final boolean isCancelled() {
        // isShutdown becomes true after shutdown() as well as shutdownNow(), so either one counts
        // as cancelled.
        return executor.isShutdown();
    }

    /** Hands a value to onProgressUpdate on the main thread. */
    public final void publishProgress(Object progress) {
        // Posted without a cancellation check, so updates already queued still arrive after a
        // cancel.
        handler.post(() -> onProgressUpdate(progress));
    }

    /** The main-thread handler. */
    public final Handler getHandler() {
        return handler;
    }
}
