// Stand-in for a Firebase measurement lazy-value provider (only dead code in ActionHandler uses it).
package providers;

public interface Provider {
    Object loadMap();
}
