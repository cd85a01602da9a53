// Stand-in for transport-runtime's Clock (only dead code in ActionHandler uses it).
package time;

public interface Clock {
}
