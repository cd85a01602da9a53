// Stand-in for the Fetch2 downloader (not served): Kotlin's listOf, as Fetch's enqueue used it.
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Arrays2 {
    private Arrays2() {
    }

    public static List asList(Object... items) {
        // Unlike listOf, this returns a resizable copy.
        return new ArrayList(Arrays.asList(items));
    }
}
