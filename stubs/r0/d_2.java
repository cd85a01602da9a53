// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package r0;

import java.util.LinkedHashMap;
import java.util.Map;

/** MutableCreationExtras. */
public class d_2 {
    public final Map a = new LinkedHashMap();

    public d_2(int kind) {
    }
}
