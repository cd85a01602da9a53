// Stand-in for play-services-ads BaseAdView (not served): an empty view whose load never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
    }

    public void setAdUnitId(String unitId) {
        this.adUnitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** loadAd. */
    public void b(AdRequest request) {
        // Unlike the real loadAd, no request is made here: every call ends in a no-fill report to
        // adListener.
        NoFill.report(adListener);
    }
}
