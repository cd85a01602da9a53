// Stand-in for OkHttp connection-pool internals (okhttp 4.12 is served, but not under these names); reached by no job.
package connection;

public class ConnectionSettings {
    public ConnectionSettings(concurrent.TaskScheduler taskRunner, int statusId, int splashScreenId, int appIconId, int splashBackgroundColorId, int certificateId, boolean fullscreen, boolean isAlternativeLogo, routing.RouteStore routeDatabase) {
    }
}
