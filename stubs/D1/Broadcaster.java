// Stand-in for merged androidx/media3 internals (not served under these names); reached by no job.
package D1;

public class Broadcaster {
    public static class Receiver {
        public void receive(int what, Object payload) {
        }
    }

    public Receiver receiver = new Receiver();
}
