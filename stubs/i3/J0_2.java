// Stand-in for play-services-ads' internal MobileAds singleton (not served): it keeps the request configuration.
package i3;

import android.util.Log;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

public class J0_2 {
    private static final J0_2 INSTANCE = new J0_2();

    /** Lock guarding the configuration. */
    public final Object e = new Object();
    /** The current RequestConfiguration. */
    public Object i = new RequestConfiguration(-1, -1, null, new ArrayList<>(), RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);
    /** The SDK's settings manager (c0_2); it stays null because the stand-in SDK never starts one. */
    public Object g;

    public static J0_2 f() {
        return INSTANCE;
    }

    /** Hands a changed configuration to the running SDK. */
    public void d(RequestConfiguration configuration) {
        Log.i("Ads", "request configuration updated (ads are a stand-in)");
    }
}
