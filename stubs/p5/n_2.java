// Stand-in for Firebase Realtime Database's RBTreeSortedMap (only dead code in AppUtils uses it).
package p5;

import java.util.List;
import java.util.Map;

public class n_2 extends d_2 {
    public static n_2 b(List keys, Map values, C.h_2 comparator) {
        return null;
    }
}
