// Stand-in for play-services-ads' logging helper (zzm), not served: messages go to the log.
package m3;

import android.util.Log;

public final class g_2 {

    private static final String TAG = "Ads";

    private g_2() {
    }

    /** Log.e with a cause. */
    public static void e(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    /** Log.w. */
    public static void g(String message) {
        Log.w(TAG, message);
    }

    /** Log.w with a cause. */
    public static void h(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }
}
