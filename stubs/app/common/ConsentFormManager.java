// Stand-in for the consent SDK's (Google UMP, not served here) consent form manager: it never holds a form, as no consent is required here.
package app.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormManager {
    public final AtomicReference<PrivacyForm> activeForm = new AtomicReference<>();
    public final Executor executor = Executors.newSingleThreadExecutor();
}
