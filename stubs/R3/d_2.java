// Stand-in for play-services-base API client internals (not served); reached by no job.
package R3;

import android.content.Context;

public class d_2 {
    public static final Object i = new Object();

    public d_2(Context context, Object api, Object options, Object settings) {
    }
}
