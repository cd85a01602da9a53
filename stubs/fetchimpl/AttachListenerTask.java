// Stand-in for the Fetch2 downloader (not served): adds a listener to a client on the namespace thread.
package fetchimpl;

public final class AttachListenerTask implements Runnable {
    public final FetchClient client;
    public final l6.i_2 listener;

    public AttachListenerTask(FetchClient client, l6.i_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.fetchHandler.addListener(listener);
    }
}
