// Stand-in for play-services-ads NativeAd and its OnNativeAdLoadedListener (not served).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.qc;

public abstract class NativeAd {
    /** destroy. */
    public abstract void a();

    public interface OnNativeAdLoadedListener {
        /** onNativeAdLoaded. */
        void h(qc ad);
    }
}
