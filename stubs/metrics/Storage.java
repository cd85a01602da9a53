// Stand-in for Firebase measurement persisted storage (only dead code in ActionHandler uses it).
package metrics;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class Storage {
    public AtomicLong lastTimestamp;
    public AtomicReference<String> lastUri;
}
