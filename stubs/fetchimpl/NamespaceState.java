// Stand-in for the Fetch2 downloader (not served): the per-namespace pause flag of the database.
package fetchimpl;

public final class NamespaceState {
    public final String namespace;
    public volatile boolean pauseOnComplete;

    public NamespaceState(String namespace) {
        this.namespace = namespace;
    }
}
