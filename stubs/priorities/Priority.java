// Stand-in for transport-runtime's Priority (only dead code in ActionHandler uses it).
package priorities;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
