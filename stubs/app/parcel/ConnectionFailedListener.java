// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package app.parcel;

public interface ConnectionFailedListener {
    void onConnectionFailed(status.ConnectionStatus status);
}
