// Stand-in for UMP's ConsentInformation (the consent SDK is not served): consent is never required, so ads may be requested.
package consentinfo;

import consent.PrivacyOptionsStatus;
import consent.UpdateConfig;
import work.RequestWorker;

public final class UpdateHelper {
    public final Object lock = new Object();
    public final RequestWorker worker = new RequestWorker();
    public boolean requested;
    public UpdateConfig config;

    /** canRequestAds: true, consent is not required. */
    public boolean isReady() {
        return true;
    }

    public PrivacyOptionsStatus getPrivacyOptionsStatus() {
        // Fixed here; UMP returns REQUIRED where privacy options are mandated.
        return PrivacyOptionsStatus.NOT_REQUIRED;
    }
}
