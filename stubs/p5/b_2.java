// Stand-in for Firebase Realtime Database's ArraySortedMap (only dead code in AppUtils uses it).
package p5;

import java.util.List;
import java.util.Map;

public class b_2 extends d_2 {
    public static b_2 N(List keys, Map values, C.h_2 comparator) {
        return null;
    }
}
