// Stand-in for Play in-app update's AppUpdateManager implementation as R8 left it; only unreached code (TaskHolder.get) builds it.
package E4;

import android.content.Context;

public class k_2 {

    public final Context context;
    public final Object service;

    public k_2(Context context, Object service) {
        this.context = context;
        this.service = service;
    }
}
