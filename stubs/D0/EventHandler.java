// Stand-in for merged androidx/media3 internals (not served under these names); reached by no job.
package D0;

public class EventHandler {
    public void handleEvent(int what, J0.EventPayload payload, int requestCode) {
    }
}
