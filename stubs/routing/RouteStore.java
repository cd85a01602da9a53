// Stand-in for OkHttp connection-pool internals (okhttp 4.12 is served, but not under these names); reached by no job.
package routing;

public class RouteStore {
}
