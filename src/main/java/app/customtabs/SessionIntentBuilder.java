/*
 * Builds a VIEW intent for a Custom Tabs session and, separately, downloads a file through a
 * fetch2 download manager shared under the namespace LibGlobalFetchLib. The session constructors
 * fill the intent and a ColorSchemeBuilder, and buildIntent adds the remaining extras and wraps
 * the intent in W1_2. startFetch needs the Context constructor. It builds or reuses the registry's
 * shared modules, creates a FetchClient, enqueues one high-priority request and attaches a
 * DownloadEventListener. close undoes startFetch: it releases the notifier, removes the listener,
 * cancels the client's periodic check and posts its shutdown.
 */
package app.customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;

import aidl.TabsCallback;

import analytics.Analytics;

import app.download.DownloadEventListener;
import app.download.DownloadNotifier;
import app.download.DownloadSuccessHandler;

import apputil.AppInfo;

import callbacks.ErrorCallback;

import collections.Arrays2;

import colorscheme.ColorSchemeBuilder;

import com.google.android.gms.internal.ads.hr;
import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.measurement.W1_2;

import app.settings.Settings;

import org.greenrobot.eventbus.EventBus;

import fetch.DownloadStrategy;
import fetch.FetchSettings;
import fetch.NotificationHelper;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.NetworkType;
import fetch.Request;
import fetch.RequestInfo;

import fetchcore.FileStore;
import fetchcore.HandlerWrapper;
import fetchcore.Logger;

import fetchimpl.AttachListenerTask;
import fetchimpl.EnqueueResultHandler;
import fetchimpl.EnqueueTask;
import fetchimpl.FetchClient;
import fetchimpl.FetchHandler;
import fetchimpl.FetchRegistry;
import fetchimpl.ListenerTask;
import fetchimpl.NamespaceState;
import fetchimpl.PeriodicCheck;
import fetchimpl.RegistryEntry;
import fetchimpl.ShutdownTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinsupport.KotlinIntrinsics;

import listeners.ListenerCoordinator;

import migrations.Migration;
import migrations.NumberedMigration;

import modules.FetchModules;

import network.DefaultDownloader;

import providers.DownloadProvider;

import receivers.ActionReceiver;

import storage.DownloadDatabase;
import storage.GuardedDatabase;

import tracking.NamespaceTracker;

public final class SessionIntentBuilder {
    /**
     * Non-null only between startFetch and close; close sets it back to null, so a second close
     * leaves the client alone.
     */
    public FetchClient fetchClient;
    public app.download.DownloadNotifier notifier;
    /**
     * Holds a Context after the Context constructor and a ColorSchemeBuilder after the others.
     * startFetch casts it to Context and buildIntent casts it to ColorSchemeBuilder, so each
     * method needs the matching constructor or the cast throws ClassCastException.
     */
    public final Object context;
    public Intent intent;
    public app.download.DownloadEventListener listener;
    public core.DownloadListener downloadListener;
    public PendingIntent contentIntent;
    /**
     * Written as the SHARE_STATE extra: -1 when built from a Context, 0 from the session
     * constructors.
     */
    public int shareState = -1;
    /**
     * Written as the EXTRA_ENABLE_INSTANT_APPS extra; it is true from the session constructors and
     * false from the Context one.
     */
    public boolean startReported;

    public SessionIntentBuilder(Context context) {
        this.context = context;
        startReported = false;
    }

    public SessionIntentBuilder() {
        intent = new Intent("android.intent.action.VIEW");
        context = new ColorSchemeBuilder();
        shareState = 0;
        startReported = true;
    }

    public SessionIntentBuilder(EmptyStateBinding session) {
        intent = new Intent("android.intent.action.VIEW");
        context = new ColorSchemeBuilder();
        shareState = 0;
        startReported = true;
        // A null session leaves a plain VIEW intent with no package, and buildIntent then supplies
        // a null session binder.
        if (session != null) {
            // Restricts resolution to the package of the service component the session was bound
            // to.
            intent.setPackage(((ComponentName) session.componentName).getPackageName());

            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", ((TabsCallback) session.callback).asBinder());
            PendingIntent id = (PendingIntent) session.sessionId;

            // SESSION_ID is added only when the session carries a PendingIntent.
            if (id != null) {
                bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", id);
            }
            intent.putExtras(bundle);
        }
    }

    public final W1_2 buildIntent() {
        // Keeps the SESSION key present even without a session by storing a null binder under it.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }

        if (downloadListener != null) {
            intent.putParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS", (ArrayList) downloadListener);
        }

        if (fetchClient != null) {
            intent.putParcelableArrayListExtra("android.support.customtabs.extra.TOOLBAR_ITEMS", (ArrayList) (Object) fetchClient);
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", startReported);

        ((ColorSchemeBuilder) context).getClass();
        intent.putExtras(new Bundle());

        if (notifier != null) {
            intent.putExtras((Bundle) (Object) notifier);
        }

        if (contentIntent != null) {
            Bundle bundle = new Bundle();
            bundle.putSparseParcelableArray("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS", (SparseArray) (Object) contentIntent);
            intent.putExtras(bundle);
        }

        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState);
        return new W1_2(intent, 2, (Bundle) (Object) listener);
    }

    /**
     * Starts a download of url tagged with requestId. The listener and notifier are created first
     * because the notifier goes into FetchSettings and the listener is attached after the enqueue.
     */
    public final void startFetch(String url, String requestId) {
        // On Android 13 (API 33) and later, this passes ASK_NOTI_PERM and the default EventBus to
        // Analytics.put before the download is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Analytics.put("ASK_NOTI_PERM", EventBus.getDefault());
        }

        listener = new DownloadEventListener(this);
        notifier = new DownloadNotifier(this, ((Context) context).getApplicationContext());

        Context context2 = ((Context) context).getApplicationContext();
        KotlinIntrinsics.requireParameter(context2, "context");
        Context appContext = context2.getApplicationContext();
        NetworkType globalLevel = Settings.globalLevel;
        Logger options = Settings.options;
        DownloadStrategy strategy = Settings.strategy;
        Context context = appContext;
        KotlinIntrinsics.requireValue(context, "appContext");
        String appName = AppInfo.appName(context);
        FileStore store = new FileStore(context, appName);
        int version = Settings.version;
        DefaultDownloader downloader = new DefaultDownloader();
        DownloadNotifier notify = notifier;
        // Logging is turned off in both branches, and a Logger still tagged fetch2 is retagged
        // with the namespace name.
        if (options instanceof Logger) {
            options.enabled = false;
            if (KotlinIntrinsics.areEqual(options.tag, "fetch2")) {
                options.tag = "LibGlobalFetchLib";
            }
        } else {
            options.enabled = false;
        }
        // Fresh settings for namespace LibGlobalFetchLib are built on every call, even when shared
        // modules already exist.
        FetchSettings fetchConfig = new FetchSettings(context, "LibGlobalFetchLib", 4, 2000L, downloader, globalLevel, options, true, true, strategy, true, store, notify, version, 300000L, true, 1, true);
        FetchModules fetch;
        // The registry lock makes the lookup and the insert one step, so concurrent calls through
        // this method create at most one module set per namespace.
        synchronized (FetchRegistry.lock) {
            LinkedHashMap existingInstances = FetchRegistry.instances;
            RegistryEntry existingInstance = (RegistryEntry) existingInstances.get("LibGlobalFetchLib");

            if (existingInstance != null) {
                // Reusing an entry pairs the new settings with the existing handler wrapper,
                // database, provider, coordinator, handler, tracker and dispatcher, so clients in
                // the namespace share one database and one worker handler.
                fetch = new FetchModules(fetchConfig, existingInstance.handlerWrapper, existingInstance.database, existingInstance.provider, existingInstance.coordinator, existingInstance.handler, existingInstance.tracker, existingInstance.dispatcher);
            } else {
                HandlerWrapper handlerWrapper = new HandlerWrapper("LibGlobalFetchLib");
                NamespaceState pauseDownloadOnTaskCompleteing = new NamespaceState("LibGlobalFetchLib");
                // Migrations numbered 0 to 5, listed out of numeric order, are handed to the
                // database.
                Migration[] serverRequestModifiers = new Migration[]{new NumberedMigration(2), new NumberedMigration(5), new NumberedMigration(4), new NumberedMigration(1),
                        new NumberedMigration(0), new NumberedMigration(3)};
                String appName2 = AppInfo.appName(context);
                FileStore store2 = new FileStore(context, appName2);

                DownloadDatabase downloadProvider = new DownloadDatabase(context, "LibGlobalFetchLib", options, serverRequestModifiers, pauseDownloadOnTaskCompleteing, true, store2);
                // The guarded wrapper, not the raw DownloadDatabase, is what the modules and the
                // registry entry store.
                GuardedDatabase downloadManager = new GuardedDatabase(downloadProvider);
                DownloadProvider downloadProviderCounter = new DownloadProvider(downloadManager);
                NamespaceTracker backgroundHandler = new NamespaceTracker("LibGlobalFetchLib");
                ListenerCoordinator listenerHandler = new ListenerCoordinator("LibGlobalFetchLib", downloadProviderCounter);
                Handler mainHandler = FetchRegistry.mainHandler;
                p3_2 dispatcher = new p3_2("LibGlobalFetchLib", listenerHandler, downloadProviderCounter, mainHandler);
                fetch = new FetchModules(fetchConfig, handlerWrapper, downloadManager, downloadProviderCounter, listenerHandler, mainHandler, backgroundHandler, dispatcher);
                hr registryToken = (hr) fetch.registryToken;
                // Registers the new modules so later calls, from this instance or others, reuse
                // them.
                existingInstances.put("LibGlobalFetchLib", new RegistryEntry(handlerWrapper, downloadManager, downloadProviderCounter, listenerHandler, mainHandler, backgroundHandler, dispatcher, registryToken));
            }

            // Count one more user of the shared handler unless it was already closed
            HandlerWrapper sharedHandler = (HandlerWrapper) fetch.handlerWrapper;
            // Nested inside the registry lock, so the count rises before another caller can look
            // up the same entry.
            synchronized (sharedHandler.lock) {
                if (!sharedHandler.closed) {
                    sharedHandler.usageCount++;
                }
            }
        }

        FetchSettings settings = (FetchSettings) fetch.configuration;
        // The client takes its namespace and logger from the settings stored in the modules, not
        // from fetchConfig directly.
        fetchClient = new FetchClient(settings.namespace, settings, (HandlerWrapper) fetch.handlerWrapper, (Handler) fetch.uiHandler, (FetchHandler) fetch.fetchHandler, settings.logger, (p3_2) fetch.dispatcher, (GuardedDatabase) fetch.database);

        // One request for url with requestId, at HIGH priority and allowed on any network type.
        RequestInfo request = new Request(url, requestId);
        request.priority = Priority.HIGH;
        request.networkType = NetworkType.ALL;

        FetchClient fetchClient = this.fetchClient;
        ErrorCallback errorCallback = new ErrorCallback();
        DownloadSuccessHandler downloadSuccessHandler = new DownloadSuccessHandler(this);
        fetchClient.getClass();
        List list = Arrays2.asList(request);
        EnqueueResultHandler fetchListenerMap = new EnqueueResultHandler(fetchClient, downloadSuccessHandler, errorCallback);
        // ensureOpen runs under the client lock, and then the enqueue is posted to the handler
        // wrapper. The outcome is reported later through downloadSuccessHandler or errorCallback,
        // not on return.
        synchronized (fetchClient.lock) {
            fetchClient.ensureOpen();
            fetchClient.handlerWrapper.post(new EnqueueTask(fetchClient, list, fetchListenerMap, downloadSuccessHandler, 0));  // addRequest
        }

        FetchClient listenerClient = this.fetchClient;
        DownloadEventListener eventListener = listener;
        listenerClient.getClass();
        KotlinIntrinsics.requireParameter(eventListener, "listener");
        // Attached after the enqueue is posted; close later removes this same
        // DownloadEventListener.
        synchronized (listenerClient.lock) {
            listenerClient.ensureOpen();
            listenerClient.handlerWrapper.post(new AttachListenerTask(listenerClient, eventListener));    // addListener
        }

    }

    /**
     * Close session and releases resources.
     */
    public final void close() {
        // notifier is set only in startFetch, so without a prior startFetch this step is skipped.
        NotificationHelper notifier = this.notifier;
        if (notifier != null) {
            notifier.release();

            try {
                NotificationHelper helper = this.notifier;
                ActionReceiver receiver = new ActionReceiver(15, helper);
                helper.context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException exception) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; the trace is printed and close goes on to the client.
                exception.printStackTrace();
            }
        }
        FetchClient dm = fetchClient;
        if (dm != null) {
            DownloadEventListener eventListener = this.listener;
            dm.getClass();
            KotlinIntrinsics.requireParameter(eventListener, "listener");
            // The listener removal is posted while the client is still open, before it is marked
            // closed below.
            synchronized (dm.lock) {
                dm.ensureOpen();
                dm.handlerWrapper.post(new ListenerTask(dm, eventListener, 2));    // removeListener
            }
            FetchClient manager = fetchClient;
            synchronized (manager.lock) {
                // The closed flag makes this shutdown sequence run at most once per client.
                if (!manager.closed) {
                    manager.closed = true;
                    manager.logger.log(manager.namespace + " closing/shutting down");
                    HandlerWrapper wrapper = manager.handlerWrapper;
                    PeriodicCheck check = manager.pendingCheck;
                    KotlinIntrinsics.requireParameter(check, "runnable");
                    synchronized (wrapper.lock) {
                        // The pending periodic check is removed only while the wrapper is open; a
                        // closed wrapper is left untouched.
                        if (!wrapper.closed) {
                            wrapper.handler.removeCallbacks(check);
                        }
                    }
                    // The actual shutdown runs later on the handler wrapper through ShutdownTask.
                    manager.handlerWrapper.post(new ShutdownTask(manager, 1));
                }
            }
            fetchClient = null;
        }
    }
}
