// Stand-in for UMP's UserMessagingPlatform component holder (the consent SDK is not served).
package consentinfo;

import android.content.Context;

public final class HelperFactory {
    private static HelperFactory instance;

    public final Object helperProvider = new UpdateHelperProvider();

    private HelperFactory() {
    }

    public static synchronized HelperFactory getInstance(Context context) {
        if (instance == null) {
            instance = new HelperFactory();
        }
        return instance;
    }
}
