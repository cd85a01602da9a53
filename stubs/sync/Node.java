// Stand-in for a Firebase Realtime Database sync point (only dead code in ActionHandler uses it).
package sync;

import paths.Entry;

public class Node {
    public boolean hasPrimary() {
        return false;
    }

    public Object entries() {
        return null;
    }

    public Entry primary() {
        return null;
    }
}
