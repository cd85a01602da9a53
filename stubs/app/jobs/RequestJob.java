// Stand-in for the consent SDK's (Google UMP, not served here) consent-info request job: the stand-in's update always succeeds, so it reports success on the main thread.
package app.jobs;

import android.app.Activity;

import app.common.MainThread;
import app.consent.ConsentRequestParams;
import app.requests.RequestRunner;

public final class RequestJob implements Runnable {
    public final Object onSuccess;
    public final Object onFailure;

    public RequestJob(RequestRunner runner, Activity activity, ConsentRequestParams params, Object onSuccess,
            Object onFailure, int kind, int flags) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        // Unlike the real SDK, which makes a consent request, this always reports success and
        // ignores the runner, activity and params.
        MainThread.handler.post(() -> ((registry.TaskCallback) onSuccess).onSynchronized());
    }
}
