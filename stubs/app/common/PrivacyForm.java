// Stand-in for the consent SDK's (Google UMP, not served here) consent form; never built by the stand-in, so show() is never reached.
package app.common;

import android.app.Activity;

import consent.ConsentCallback;

public final class PrivacyForm {

    /**
     * Unlike the real form, nothing is shown; code 3 is always posted as an error.
     */
    public void show(Activity activity, ConsentCallback callback) {
        MainThread.handler.post(new FormResultRunnable(callback, 3));
    }
}
