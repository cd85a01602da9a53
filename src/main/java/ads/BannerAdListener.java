package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

public final class BannerAdListener extends AdListener {

    public final BannerAdController host;
    public final int minHeight;

    public BannerAdListener(BannerAdController bannerAdController, int minHeight) {
        this.host = bannerAdController;
        this.minHeight = minHeight;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing loaded lets the next loadAd call request again at once; height 0 releases the
        // reserved space. After destroy() the container is gone and there is no space to release.
        this.host.loaded = false;
        if (this.host.container != null) {
            this.host.container.setMinimumHeight(0);
        }
    }

    @Override
    public final void onAdLoaded() {
        // Stamping the time and setting loaded starts the hour during which loadAd skips new
        // requests. After destroy() the container is gone and there is no space to reserve.
        this.host.lastLoadTime = new Date().getTime();
        this.host.loaded = true;
        if (this.host.container != null) {
            this.host.container.setMinimumHeight(this.minHeight);
        }
    }
}
