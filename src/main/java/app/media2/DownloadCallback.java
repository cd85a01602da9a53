package app.media2;

import app.task.TaskRunnable;
import java.io.IOException;

public final class DownloadCallback implements r7.d_2 {
    public final ThreadsFragment fragment;

    public DownloadCallback(ThreadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(r7.B_2 response) throws IOException {
        boolean z = response.X;
        int i = response.M;
        // A non-success response passes its status code on with i2 = 1, so startDownload only
        // posts message 4.
        if (!z) {
            ThreadsFragment.startDownload(this.fragment, i, 1, "", "");
            return;
        }
        r7.C_2 body = response.P;
        // The body is read on the callback thread and closed before a new thread processes the
        // string.
        String string = body.v();
        body.close();
        new Thread(new TaskRunnable(this, string, i, 7)).start();
    }

    @Override
    public final void a() {
        // A failure reports code 0.
        ThreadsFragment.startDownload(this.fragment, 0, 1, "", "");
    }
}
