/*
 * Pairs the given AppUpdateManager with a Handler bound to the main looper; work posted on
 * handler() runs on the main thread whatever thread created the service.
 */
package service;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * The update service as the app reaches it: the Play update manager, with requests posted to
 * the main thread.
 */
public final class UpdateService {
    public final AppUpdateManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateService(AppUpdateManager manager) {
        this.manager = manager;
    }

    public Handler handler() {
        return handler;
    }
}
