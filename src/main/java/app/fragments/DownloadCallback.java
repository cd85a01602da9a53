/*
 * Receives the result of the Threads request that ThreadsFragment.submitLink enqueues. A failed
 * call or an unsuccessful status goes straight to ThreadsFragment.startDownload in mode 1 with
 * empty strings, which posts the status code to the fragment's handler. A successful body is read
 * in full and handed, with the status code, to a TaskRunnable on a new thread.
 */
package app.fragments;

import app.task.TaskRunnable;
import java.io.IOException;

public final class DownloadCallback implements okhttp3.Callback {
    public final ThreadsFragment fragment;

    public DownloadCallback(ThreadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        boolean z = response.isSuccessful();
        int i = response.code();
        if (!z) {
            ThreadsFragment.startDownload(this.fragment, i, 1, "", "");
            return;
        }
        okhttp3.ResponseBody body = response.body();
        // string() reads the whole body into memory, so the body can be closed right after and
        // before the runnable starts.
        String string = body.string();
        body.close();
        new Thread(new TaskRunnable(this, string, i, 7)).start();
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // No HTTP status exists when the call itself failed, so 0 is passed as the code.
        ThreadsFragment.startDownload(this.fragment, 0, 1, "", "");
    }
}
