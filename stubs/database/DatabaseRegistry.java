// Stand-in for the Firebase Database component (firebase-database is not served): one Database per database root.
package database;

import java.util.HashMap;
import java.util.Map;

import core.RepoInfo;
import platform.PlatformApp;

public final class DatabaseRegistry {
    private final PlatformApp app;
    private final Map<RepoInfo, Database> instances = new HashMap<>();

    public DatabaseRegistry(PlatformApp app) {
        this.app = app;
    }

    public synchronized Database get(RepoInfo repoInfo) {
        Database database = instances.get(repoInfo);
        if (database == null) {
            database = new Database(app, repoInfo);
            instances.put(repoInfo, database);
        }
        return database;
    }
}
