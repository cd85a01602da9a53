// Stand-in for androidx.core ViewCompat's view-tag map (only dead code in AppUtils uses it).
package P;

import java.util.WeakHashMap;

public class b0_2 {
    public static WeakHashMap a;
}
