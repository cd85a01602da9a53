// Stand-in for play-services-ads: this build never fills an ad, so every load ends in the failure callback.
package b3;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class NoFill {
    private NoFill() {
    }

    /** Reports ERROR_CODE_NO_FILL to listener on the main thread, as the SDK does. */
    public static void report(final b_2 listener) {
        Log.i("Ads", "ad request not filled (ads are a stand-in)");
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.b(new k_2(3, "No fill."));
            }
        });
    }
}
