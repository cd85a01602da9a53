/*
 * Receives the result of an interstitial load for an InterstitialAdHelper. On failure the helper
 * is left with no ad. On success Q stores the ad and its load time, then hands the ad an
 * AdLifecycleCallbacks bound to this listener.
 */
package ads;

import app.interstitial.InterstitialAdHelper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

public final class AdLoadListener extends InterstitialAdLoadCallback {

    public final InterstitialAdHelper holder;

    public AdLoadListener(InterstitialAdHelper state) {
        this.holder = state;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.holder.ad = null;
    }

    @Override
    public final void Q(Object obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        // The load time is in milliseconds since the epoch, taken when the ad arrives.
        this.holder.loadTime = new Date().getTime();
        this.holder.ad = ad;
        ad.b(new AdLifecycleCallbacks(this));
    }
}
