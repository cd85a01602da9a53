// Stand-in for a Firebase Realtime Database listen collector (only dead code in ActionHandler uses it).
package sync;

import paths.RelPath;

public class Sink {
    public void add(RelPath path) {
    }
}
