/*
 * Prepares shared settings at process start and connects to a realtime database. onCreate records
 * the package name, the media folder and counters in DownloadConfig and AppSettings. It opens the
 * preference store, applies the saved theme, initialises the platform app, attaches a database
 * value listener and starts a background startup thread. As a process lifecycle observer it
 * switches AppSettings.inForeground on start and stop, and on stop it writes the immediate-update
 * flag and the save count back to preferences. The static read helpers turn one child of a
 * database snapshot into a string, an int or a boolean.
 */
package com.veldenix.phirke.statussaverplus;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.t_2;
import androidx.lifecycle.LifecycleOwner;

import callbacks.DatabaseListener;

import checks.Checks;

import common.PrefsStore;

import core.DbConfig;
import core.NodePath;
import core.Registration;
import core.RegistrationTracker;
import core.RepoFactory;
import core.Repository;
import core.ValueRegistration;

import data.Snapshot;

import database.Database;
import database.DatabaseFailure;
import database.DatabaseRegistry;
import database.DbQuery;
import database.DbReference;

import app.download.AppSettings;
import app.download.DownloadConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nodes.ChildName;
import nodes.NodeWrapper;

import platform.PlatformApp;

import query.ViewQuery;

import startup.StartupRunnable;

import datastore.DataStoreDelegate;

import store.PrefsDataStore;

import sync.SyncTask;

import tasks.AddListenerTask;

import text.TextUtil;

import app.util.AppUtils;

import utils.DatabaseUrl;
import utils.Utils;

public class MyApplication extends Application implements DefaultLifecycleObserver {

    public int counter;
    /**
     * Wraps the shared data store. It is set in onCreate and null-checked in onStop.
     */
    public PrefsStore preferences;
    public AppSettings appSettings;
    public boolean flag;

    public final void a(t_2 owner) {
    }

    public final void d(t_2 owner) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Observing the process lifecycle makes onStart and onStop fire when the app as a whole
        // enters or leaves the foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        DownloadConfig.appName = getPackageName();
        // The app's media folder is known before any screen reads it; StartupRunnable creates it.
        DownloadConfig.mediaFolder = StartupRunnable.mediaFolder(this);
        appSettings = AppSettings.getInstance();

        // One data store is kept on the shared instance. An existing one is reused; otherwise one
        // is created and stored back, so later PrefsStore objects share it.
        PrefsStore shared = PrefsStore.shared;
        PrefsDataStore store = shared.dataStore;
        if (store == null) {
            store = new DataStoreDelegate(2, this, "DataStoreEditor").create();
        }
        shared.dataStore = store;
        preferences = new PrefsStore(store);

        // The second entry of the string array is the default theme, used when no theme has been
        // saved.
        String[] themeValues = getResources().getStringArray(2130903042);
        String theme = preferences.getString("theme", themeValues[1]);
        AppUtils.applyNightMode(this, theme);

        PlatformApp.initialize(this);

        // The open count is read, incremented and written back straight away, so a stored 4
        // becomes 5 for this launch.
        DownloadConfig.appOpenCount = preferences.getInt("app_started_count") + 1;
        preferences.putInt(DownloadConfig.appOpenCount, "app_started_count");

        // Read here and written back in onStop, so a change made during the session is kept.
        DownloadConfig.immediateUpdate = preferences.getBoolean("f_immediate_update");
        appSettings.saveCount = preferences.getInt("saved_times");

        // If database setup fails, the error is printed and startup carries on.
        try {
            attachDatabaseListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The remaining startup work runs on its own thread with code 28, off the main thread.
        new Thread(new StartupRunnable(28, this)).start();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        appSettings.inForeground = true;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // The writes are skipped if preferences has not been set yet.
        appSettings.inForeground = false;
        PrefsStore preferences = this.preferences;
        if (preferences != null) {
            preferences.putBoolean("f_immediate_update", DownloadConfig.immediateUpdate);
            this.preferences.putInt(AppSettings.getInstance().saveCount, "saved_times");
        }
    }

    /**
     * Resolves the database instance, enables persistence, keeps the root in sync and adds a value
     * listener at the root. Persistence must be enabled before the instance's repo exists and
     * before its config is frozen, so both checks run before the repo is created.
     */
    public final void attachDatabaseListener() {
        PlatformApp app = PlatformApp.getDefault();
        app.checkNotDeleted();
        String databaseUrl = app.options.databaseUrl;
        // With no configured URL, one is built from the project id after the https prefix. If
        // there is no project id either, setup fails.
        if (databaseUrl == null) {
            app.checkNotDeleted();
            if (app.options.projectId == null) {
                throw new DatabaseFailure("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder("https://");
            app.checkNotDeleted();
            databaseUrl = TextUtil.append(builder, app.options.projectId, "-default-rtdb.firebaseio.com");
        }
        Database database;
        synchronized (Database.class) {
            // An empty URL is rejected. A URL that contains a path is rejected too, because it
            // must point at the root, and only then does the registry return the instance for the
            // parsed URL.
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseFailure("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            DatabaseRegistry registry = (DatabaseRegistry) app.get(DatabaseRegistry.class);
            Checks.notNull(registry, "Firebase Database component is not present.");
            DatabaseUrl parsedUrl = Utils.parseUrl(databaseUrl);
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseFailure("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            database = registry.get(parsedUrl.repoInfo);
        }
        boolean persistenceSet;
        // Enabling persistence checks the instance lock and then the config lock, so both
        // conditions are tested while those locks are held.
        synchronized (database) {
            if (database.repo != null) {
                throw new DatabaseFailure("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }
            DbConfig config = database.config;
            synchronized (config) {
                if (config.frozen) {
                    throw new DatabaseFailure("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                persistenceSet = true;
                config.persistenceEnabled = true;
            }
        }
        synchronized (database) {
            // The repo is created only once per instance, and later calls reuse it.
            if (database.repo == null) {
                database.repoInfo.getClass();
                database.repo = RepoFactory.create(database.config, database.repoInfo);
            }
        }
        Repository repo = database.repo;
        NodePath root = NodePath.EMPTY;
        DbQuery query = new DbReference(repo, root);
        if (!root.isEmpty() && root.firstKey().equals(ChildName.INFO)) {
            throw new DatabaseFailure("Can't call keepSynced() on .info paths.");
        }
        // Keep-synced for the root query is scheduled on the repo before the listener is added.
        repo.schedule(new SyncTask(8, query, true));
        DatabaseListener listener = new DatabaseListener(20, this);
        ValueRegistration registration = new ValueRegistration(repo, listener, new ViewQuery(root, query.queryParams));
        RegistrationTracker tracker = RegistrationTracker.INSTANCE;
        // Registrations are tracked under a lock and keyed by the registration itself. A
        // registration whose query is not the default is also listed under the default query at
        // the same path.
        synchronized (tracker.registrations) {
            List list = (List) tracker.registrations.get(registration);
            if (list == null) {
                list = new ArrayList<>();
                tracker.registrations.put(registration, list);
            }
            list.add(registration);
            if (!registration.querySpec.isDefault()) {
                // Also track the registration under the default query at the same path
                Registration defaultRegistration = registration.forQuery(ViewQuery.atPath(registration.querySpec.path));
                List defaultList = (List) tracker.registrations.get(defaultRegistration);
                if (defaultList == null) {
                    defaultList = new ArrayList<>();
                    tracker.registrations.put(defaultRegistration, defaultList);
                }
                defaultList.add(registration);
            }
            // The registration is marked as user-initiated and checked not to be zombied, and then
            // gets the tracker as its zombie listener. The add itself runs later as a task on the
            // repo.
            registration.userInitiated = true;
            Utils.check(!registration.zombied.get());
            Utils.check(registration.zombieListener != null ? false : persistenceSet);
            registration.zombieListener = tracker;
        }
        repo.schedule(new AddListenerTask(query, 16, registration));
    }

    /**
     * Reads the value at key and throws NullPointerException when it is null. Otherwise it returns
     * the value's string form.
     */
    public static String readString(MyApplication application, Snapshot snapshot, String key) {
        application.getClass();
        Object value = ((NodeWrapper) snapshot.child(key).node).node.getValue();
        Objects.requireNonNull(value);
        return value.toString();
    }

    /**
     * Parses the string form of the value, so "12" gives 12, while text such as "12a" throws
     * NumberFormatException.
     */
    public static int readInt(MyApplication application, Snapshot snapshot, String key) {
        application.getClass();
        Object value = ((NodeWrapper) snapshot.child(key).node).node.getValue();
        Objects.requireNonNull(value);
        return Integer.parseInt(value.toString());
    }

    /**
     * Boolean.parseBoolean returns true only for "true", ignoring case, so "yes" or "1" gives
     * false.
     */
    public static boolean readBoolean(MyApplication application, Snapshot snapshot, String key) {
        application.getClass();
        Object value = ((NodeWrapper) snapshot.child(key).node).node.getValue();
        Objects.requireNonNull(value);
        return Boolean.parseBoolean(value.toString());
    }
}
