/*
 * Builds the Play in-app update manager from a context and hands that same manager to a service
 * client and a listener registry, so all three share one manager. Starting the update flow unwraps
 * the app's AppUpdateInfo and passes on the Play object it holds.
 */
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;

/**
 * The app's in-app update client: the Play update manager with its service client and listener
 * registry.
 */
public final class AppUpdateClient {
    public final Context context;
    public final AppUpdateManager manager;
    public final UpdateServiceClient serviceClient;
    public final ListenerRegistry listenerRegistry;

    public AppUpdateClient(Context context) {
        this.context = context;
        // Created first, because both the service client and the listener registry take it in
        // their constructors.
        this.manager = AppUpdateManagerFactory.create(context);
        this.serviceClient = new UpdateServiceClient(manager);
        this.listenerRegistry = new ListenerRegistry(manager);
    }

    /** Opens the Play update screen for the info; its result comes to onActivityResult. */
    public boolean startUpdateFlowForResult(AppUpdateInfo updateInfo, Activity activity, AppUpdateOptions options, int requestCode) throws IntentSender.SendIntentException {
        // Returns the Play manager's answer, true when the flow was started. A failing intent
        // sender throws SendIntentException to the caller.
        return manager.startUpdateFlowForResult(updateInfo.info, activity, options, requestCode);
    }
}
