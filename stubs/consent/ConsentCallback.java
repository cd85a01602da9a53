// Stand-in for UMP's OnConsentFormDismissedListener (the consent SDK is not served): error is null when all went well.
package consent;

import com.google.android.gms.internal.ads.bl;

public interface ConsentCallback {
    void onResult(bl error);
}
