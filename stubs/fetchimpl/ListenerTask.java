// Stand-in for the Fetch2 downloader (not served): kind 2 removes a listener from a client, any other kind adds it.
package fetchimpl;

import com.tonyodev.fetch2.FetchListener;

public final class ListenerTask implements Runnable {
    public final FetchClient client;
    public final FetchListener listener;
    public final int kind;

    public ListenerTask(FetchClient client, FetchListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            client.fetchHandler.removeListener(listener);
        } else {
            client.fetchHandler.addListener(listener);
        }
    }
}
