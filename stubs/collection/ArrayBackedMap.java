// Stand-in for androidx.collection ArrayMap as Firebase measurement uses it (only dead code in ActionHandler uses it).
package collection;

import java.util.HashMap;

public class ArrayBackedMap extends HashMap {
    /**
     * The capacity is ignored here.
     */
    public ArrayBackedMap(int capacity) {
    }
}
