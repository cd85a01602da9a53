// Stand-in for the consent SDK's (Google UMP, not served here) result poster of showPrivacyOptionsForm: every code it gets is a form error handed to the callback.
package app.common;

import com.google.android.gms.internal.ads.bl;

import consent.ConsentCallback;

public final class FormResultRunnable implements Runnable {
    public final ConsentCallback callback;
    public final int code;

    public FormResultRunnable(ConsentCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        String message;
        switch (code) {
            case 0:
                message = "No consent information.";
                break;
            case 1:
                message = "No available form can be built.";
                break;
            case 2:
                message = "Privacy options form is not required.";
                break;
            default:
                message = "Privacy options form is not available.";
        }
        callback.onResult(new bl(code, message));
    }
}
