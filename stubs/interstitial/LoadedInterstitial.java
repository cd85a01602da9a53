// Stand-in for play-services-ads InterstitialAd (not served) under the name MainActivity uses: a loaded ad that can be shown (implemented by the InterstitialAd stand-in).
package interstitial;

import android.app.Activity;

public interface LoadedInterstitial {
    void show(Activity activity);
}
