// Stand-in for play-services-ads AdView (not served).
package b3;

import android.content.Context;

public final class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
