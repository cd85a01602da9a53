// Stand-in for the consent SDK (Google UMP, not served) listener interfaces.
package adcallbacks;

import com.google.android.gms.internal.ads.bl;

public interface AdLoadListener {
    void onAdLoaded(bl ad);
}
