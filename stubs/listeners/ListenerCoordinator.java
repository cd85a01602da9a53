// Stand-in for the Fetch2 downloader (not served): ListenerCoordinator of a namespace (each client here keeps its own listeners).
package listeners;

import providers.DownloadProvider;

public final class ListenerCoordinator {
    public final String namespace;
    public final DownloadProvider downloadProvider;

    public ListenerCoordinator(String namespace, DownloadProvider downloadProvider) {
        this.namespace = namespace;
        this.downloadProvider = downloadProvider;
    }
}
