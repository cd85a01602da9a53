// Stand-in for the Google Mobile Ads SDK's MobileAds.initialize (play-services-ads is not served): nothing to start, it only logs.
package ads;

import android.content.Context;
import android.util.Log;

public final class AdsLoader {
    private AdsLoader() {
    }

    public static void initialize(Context context) {
        Log.i("Ads", "Mobile Ads SDK stand-in initialized (ads never fill)");
    }
}
