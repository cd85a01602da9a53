// Stand-in for OkHttp connection-pool internals (okhttp 4.12 is served, but not under these names); reached by no job.
package pool;

import java.util.concurrent.TimeUnit;

public class ConnectionPoolImpl {
    public ConnectionPoolImpl(concurrent.TaskScheduler taskRunner, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit, connection.ConnectionObserver listener, connection.ConnectionSettings settings) {
    }
}
