package ads;

import app.interstitial.InterstitialAdHelper;

import b3.k_2;

import java.util.Date;

public final class AdLoadListener extends n3.b_2 {

    public final InterstitialAdHelper holder;

    public AdLoadListener(InterstitialAdHelper state) {
        this.holder = state;
    }

    @Override
    public final void P(k_2 error) {
        // Any earlier ad is dropped, so holder.ad stays null after this call.
        this.holder.ad = null;
    }

    @Override
    public final void Q(Object obj) {
        n3.a_2 ad = (n3.a_2) obj;
        // The time is stored before the ad is published; the attached callbacks later clear
        // holder.ad again.
        this.holder.loadTime = new Date().getTime();
        this.holder.ad = ad;
        ad.b(new AdLifecycleCallbacks(this));
    }
}
