// Stand-in for merged androidx/media3 internals (not served under these names); reached by no job.
package y0;

import java.util.HashSet;
import java.util.Set;

public class ListenerEntry {
    public Object listener;
    public Set<Integer> flags = new HashSet<>();
    public boolean notified;
    public boolean released;
}
