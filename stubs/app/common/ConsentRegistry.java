// Stand-in for the consent SDK's (Google UMP, not served here) per-app component registry: hands out the consent state and the form manager.
package app.common;

import android.content.Context;

public final class ConsentRegistry {
    private static ConsentRegistry instance;

    public final LazyProvider consentStateProvider;
    public final LazyProvider formManagerProvider;

    private ConsentRegistry() {
        final ConsentState state = new ConsentState();
        final ConsentFormManager formManager = new ConsentFormManager();
        consentStateProvider = new LazyProvider() {
            @Override
            public Object get() {
                return state;
            }
        };
        formManagerProvider = new LazyProvider() {
            @Override
            public Object get() {
                return formManager;
            }
        };
    }

    public static synchronized ConsentRegistry get(Context context) {
        if (instance == null) {
            instance = new ConsentRegistry();
        }
        return instance;
    }
}
