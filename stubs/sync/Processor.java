// Stand-in for a Firebase Realtime Database tree visitor (only dead code in ActionHandler uses it).
package sync;

public interface Processor {
    Object processNodes(PathKey key, Object value, Object accumulator);
}
