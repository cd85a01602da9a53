// Stand-in for the Fetch2 downloader (not served): adds a listener to a client on the namespace thread.
package fetchimpl;

import com.tonyodev.fetch2.FetchListener;

public final class AttachListenerTask implements Runnable {
    public final FetchClient client;
    public final FetchListener listener;

    public AttachListenerTask(FetchClient client, FetchListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.fetchHandler.addListener(listener);
    }
}
