// Stand-in for a Firebase Realtime Database path (only dead code in ActionHandler uses it).
package sync;

public class PathKey {
    public boolean isEmpty() {
        return true;
    }
}
