// Stand-in for a Firebase Realtime Database query spec (only dead code in ActionHandler uses it).
package paths;

public class RelPath {
}
