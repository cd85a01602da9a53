/*
 * Creates the UpdateService over the Play update manager. All instances share one static logger
 * tagged AppUpdateService.
 */
package appupdate;

import com.google.android.play.core.appupdate.AppUpdateManager;

import service.UpdateService;
import updatelogging.PlayLogger;

/**
 * The connection to the Play Store's update service, made through the Play update manager.
 */
public final class UpdateServiceClient {
    public static final PlayLogger logger = new PlayLogger("AppUpdateService");

    public final UpdateService service;

    public UpdateServiceClient(AppUpdateManager manager) {
        this.service = new UpdateService(manager);
    }
}
