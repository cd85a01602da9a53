// Stand-in for the consent SDK's (Google UMP, not served here) consent information: consent is not required, so ads can be requested and no form is stored.
package app.common;

import java.util.concurrent.atomic.AtomicReference;

import app.consent.ConsentRequestParams;
import app.consent.ConsentStatus;
import app.requests.RequestRunner;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean retryRequestIsInProgress;
    public final FormStore formStore = new FormStore();
    public final ConsentRequestParams requestParameters = new ConsentRequestParams();
    public final RequestRunner requestRunner = new RequestRunner();

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.NOT_REQUIRED;
    }

    public boolean consentInfoUpdateHasBeenCalled() {
        return true;
    }

    public static final class FormStore {
        public final AtomicReference<Object> formRef = new AtomicReference<>();
    }
}
