// Stand-in for play-services-ads internals (not served); reached by no job.
package l3;

import android.content.Context;

public class K_2 {
    public static void j(Context context, String userAgent, String url) {
    }
}
