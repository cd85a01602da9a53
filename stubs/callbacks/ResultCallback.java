// Stand-in for a Firebase measurement callback interface (only dead code in ActionHandler uses it).
package callbacks;

public interface ResultCallback {
}
