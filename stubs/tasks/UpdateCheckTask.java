// Stand-in for UMP's consent-info update request (the consent SDK is not served): consent is not required,
// so it always reports success on the main thread.
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.ump.ConsentInformation;

import consent.UpdateConfig;
import handlers.ResultCallback;
import work.RequestWorker;

public final class UpdateCheckTask implements Runnable {
    public final RequestWorker worker;
    public final Activity activity;
    public final UpdateConfig config;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener successListener;
    public final ResultCallback failureListener;

    public UpdateCheckTask(RequestWorker worker, Activity activity, UpdateConfig config, ConsentInformation.OnConsentInfoUpdateSuccessListener successListener, ResultCallback failureListener, int kind, int flags) {
        this.worker = worker;
        this.activity = activity;
        this.config = config;
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        // Sends no request and never calls failureListener, whereas UMP's requestConsentInfoUpdate
        // contacts its server and reports failures to that listener.
        Log.i("UserMessagingPlatform", "Consent not required");
        new Handler(Looper.getMainLooper()).post(successListener::e);
    }
}
