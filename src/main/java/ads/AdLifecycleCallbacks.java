/*
 * Handles two events of an interstitial ad held by an InterstitialAdHelper, reaching the helper
 * through the AdLoadListener that created this object. L drops the ad, then notifies the helper
 * and any dismiss listener. M only drops the ad, and notifies no one.
 */
package ads;

import adsupport.AdDismissListener;
import app.interstitial.InterstitialAdHelper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdLifecycleCallbacks extends FullScreenContentCallback {

    public final AdLoadListener adHost;

    public AdLifecycleCallbacks(AdLoadListener adLoadListener) {
        this.adHost = adLoadListener;
    }

    @Override
    public final void L() {
        AdLoadListener adLoadListener = this.adHost;
        ((InterstitialAd) adLoadListener.holder.ad).b(null);
        InterstitialAdHelper state = adLoadListener.holder;
        // Because ad is cleared first, the helper already holds no ad when onAdClosed runs.
        state.ad = null;
        state.onAdClosed();
        Object callback = state.dismissListener;
        if (callback != null) {
            ((AdDismissListener) callback).onAdDismissed();
        }
    }

    @Override
    public final void M() {
        AdLoadListener adLoadListener = this.adHost;
        ((InterstitialAd) adLoadListener.holder.ad).b(null);
        adLoadListener.holder.ad = null;
    }
}
