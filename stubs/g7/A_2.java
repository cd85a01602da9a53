// Stand-in for merged library internals (play-services checks, ViewCompat RTL, Tasks.forResult); reached by no job.
package g7;

import android.content.Context;
import android.view.View;

public final class A_2 {
    private A_2() {
    }

    public static void v(Context context) {
    }

    public static boolean n0(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static U3.p_2 Q(Object result) {
        return null;
    }
}
