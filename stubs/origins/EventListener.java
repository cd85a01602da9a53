// Stand-in for the Firebase analytics connector event listener (only dead code in ActionHandler uses it).
package origins;

public interface EventListener {
}
