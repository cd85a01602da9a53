// Stand-in for the Fetch2 downloader (not served): the namespace's background-handler slot.
package tracking;

public final class NamespaceTracker {
    public final String namespace;

    public NamespaceTracker(String namespace) {
        this.namespace = namespace;
    }
}
