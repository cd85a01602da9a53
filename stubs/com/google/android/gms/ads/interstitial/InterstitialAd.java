// Stand-in for play-services-ads InterstitialAd (not served): the stand-in never loads one, so show() only reports the failure.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd implements interstitial.LoadedInterstitial {

    private FullScreenContentCallback callback;

    /** setFullScreenContentCallback. */
    public void b(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** show(activity): nothing to show, so the failure callback runs. */
    public void c(Activity activity) {
        if (callback != null) {
            callback.M();
        }
    }

    /** LoadedInterstitial.show: c(activity). */
    @Override
    public void show(Activity activity) {
        c(activity);
    }
}
