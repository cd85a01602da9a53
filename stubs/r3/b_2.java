// Stand-in for play-services-ads NativeAd.OnNativeAdLoadedListener (not served).
package r3;

import com.google.android.gms.internal.ads.qc;

public interface b_2 {
    /** onNativeAdLoaded. */
    void h(qc ad);
}
