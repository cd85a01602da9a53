/*
 * Resets a NativeAdLoader's loading flag when a native ad request fails, so a later loadAd or
 * refreshAd call can request again. loadAd passes variant 1 and refreshAd passes 0; both branches
 * reset the flag the same way.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdFailListener extends AdListener {

    public final int variant;
    public final NativeAdLoader loader;

    public NativeAdFailListener(NativeAdLoader nativeAdLoader, int variant) {
        this.variant = variant;
        this.loader = nativeAdLoader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.variant) {
            case 0:
                this.loader.loading = false;
                break;
            default:
                this.loader.loading = false;
                break;
        }
    }
}
