// Stand-in for androidx.core ViewCompat's elevation helper (only dead code in AppUtils uses it).
package P;

import android.view.View;

public class O_2 {
    public static float i(View view) {
        return 0f;
    }
}
