// Stand-in for merged androidx/media3 internals (not served under these names); reached by no job.
package D1;

public class Notifier {
    public void handleMessage(int what, Object payload) {
    }
}
