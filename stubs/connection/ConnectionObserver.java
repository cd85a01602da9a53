// Stand-in for OkHttp connection-pool internals (okhttp 4.12 is served, but not under these names); reached by no job.
package connection;

public class ConnectionObserver {
    public static final ConnectionObserver DEFAULT = new ConnectionObserver();
}
