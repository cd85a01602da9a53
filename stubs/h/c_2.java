// Stand-in for AppCompat's TintTypedArray (only dead code in AppUtils uses it).
package h;

import android.content.res.ColorStateList;

public class c_2 {
    public boolean G(int index) {
        return false;
    }

    public int B(int index, int defValue) {
        return defValue;
    }

    public ColorStateList q(int index) {
        return null;
    }
}
