// Stand-in for the Fetch2 downloader (not served): the namespace's worker thread, shared by its clients.
package fetchcore;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerWrapper {
    public final String namespace;
    public final Object lock = new Object();
    public boolean closed;
    public int usageCount;
    public final HandlerThread thread;
    public final Handler handler;

    public HandlerWrapper(String namespace) {
        this.namespace = namespace;
        this.thread = new HandlerThread(namespace);
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        synchronized (lock) {
            if (!closed) {
                handler.post(runnable);
            }
        }
    }

    /** Drops one user; the last one stops the thread. Returns true when the thread stopped. */
    public boolean release() {
        synchronized (lock) {
            if (closed) {
                return true;
            }
            if (usageCount > 0) {
                usageCount--;
            }
            if (usageCount == 0) {
                closed = true;
                handler.removeCallbacksAndMessages(null);
                thread.quitSafely();
                return true;
            }
            return false;
        }
    }
}
