// Stand-in for a Firebase Realtime Database view (only dead code in ActionHandler uses it).
package paths;

public class Entry {
    public RelPath path;
}
