// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package api;

public interface FailureListener {
    void onConnectionFailed(status.ConnectionStatus status);
}
