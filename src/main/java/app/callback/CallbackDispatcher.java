/*
 * Receives a finished native-ad load and stores the ad on the NativeAdLoader held in target. It
 * stamps the load time, then either releases the new ad or swaps it in for the previous one and
 * clears the loading flag.
 */
package app.callback;

import ads.NativeAdLoader;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.qc;

import java.util.Date;

/**
 * Native-ad listener of NativeAdLoader.refreshAd (kind 8): keeps the loaded ad for the next
 * showAd without showing it.
 */
public final class CallbackDispatcher implements NativeAd.OnNativeAdLoadedListener {

    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void h(qc loadedAd) {
        NativeAdLoader loader = (NativeAdLoader) this.target;
        // The time is stamped even when the ad is discarded below, so every finished request
        // counts.
        loader.lastLoadTime = new Date().getTime();
        // For a loader destroyed while the request ran, a() is called on the new ad and the
        // loader's fields are left as they were.
        if (loader.destroyed) {
            loadedAd.a();
            return;
        }
        // An ad from an earlier load gets a() before it is replaced, so the loader holds only the
        // newest ad.
        NativeAd previous = loader.nativeAd;
        if (previous != null) {
            previous.a();
        }
        loader.nativeAd = loadedAd;
        loader.loading = false;
    }
}
