// Stand-in for the Fetch2 downloader (not served): the client's active-downloads check; this build reports every change as it happens, so it has nothing to do.
package fetchimpl;

public final class PeriodicCheck implements Runnable {
    public final FetchClient client;

    public PeriodicCheck(FetchClient client) {
        this.client = client;
    }

    @Override
    public void run() {
    }
}
