// Stand-in for the Firebase Realtime Database sync tree (only dead code in ActionHandler uses it).
package sync;

import paths.RelPath;

public class NodeProcessor {
    public Sink sink;

    public static RelPath keyFor(RelPath path) {
        return null;
    }

    public void lookup(RelPath path) {
    }
}
