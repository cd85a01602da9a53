// Stand-in for FirebaseApp (firebase-common is not served): the default app, its options read from the app's resources, and its components.
package platform;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import database.DatabaseRegistry;

public final class PlatformApp {
    private static PlatformApp defaultApp;

    public final Context context;
    public final Options options;
    private final Map<Class<?>, Object> components = new HashMap<>();
    private boolean deleted;

    /** The options the app was set up with, read like FirebaseOptions.fromResource. */
    public static final class Options {
        public final String databaseUrl;
        public final String projectId;

        Options(String databaseUrl, String projectId) {
            this.databaseUrl = databaseUrl;
            this.projectId = projectId;
        }
    }

    private PlatformApp(Context context, Options options) {
        this.context = context;
        this.options = options;
        components.put(DatabaseRegistry.class, new DatabaseRegistry(this));
    }

    /**
     * This always builds the app, leaving a field null when its resource string is missing, unlike
     * FirebaseApp.initializeApp(Context), which returns null when no options can be read from
     * resources.
     */
    public static synchronized PlatformApp initialize(Context context) {
        if (defaultApp == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultApp = new PlatformApp(appContext, new Options(readString(appContext, "firebase_database_url"), readString(appContext, "project_id")));
            Log.i("PlatformApp", "Default app initialized, project " + defaultApp.options.projectId);
        }
        return defaultApp;
    }

    public static synchronized PlatformApp getDefault() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default PlatformApp is not initialized in this process. Make sure to call PlatformApp.initialize(Context) first.");
        }
        return defaultApp;
    }

    private static String readString(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : res.getString(id);
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("PlatformApp was deleted");
        }
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
