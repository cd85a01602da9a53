// Stand-in for a Firebase measurement Application provider (only dead code in ActionHandler uses it).
package providers;

public interface ContextSupplier {
    Object loadMap();
}
