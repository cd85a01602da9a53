// Stand-in for play-services-ads: this build never fills an ad, so every load ends in the failure callback.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

final class NoFill {
    private NoFill() {
    }

    /** Reports ERROR_CODE_NO_FILL to listener on the main thread, as the SDK does. */
    static void report(final AdListener listener) {
        // The real SDK posts no-fill only after a failed request; here it is reported on every
        // load.
        Log.i("Ads", "ad request not filled (ads are a stand-in)");
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
