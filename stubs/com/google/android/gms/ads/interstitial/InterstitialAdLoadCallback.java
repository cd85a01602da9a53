// Stand-in for play-services-ads InterstitialAdLoadCallback (not served).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** onAdLoaded, with the loaded InterstitialAd. */
    public void Q(Object ad) {
    }
}
