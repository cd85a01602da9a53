// Stand-in for FirebaseDatabase (firebase-database is not served): its config and its lazily made repo.
package database;

import core.DbConfig;
import core.RepoInfo;
import core.Repository;
import platform.PlatformApp;

public final class Database {
    public final PlatformApp app;
    public final RepoInfo repoInfo;
    public final DbConfig config;
    public Repository repo;

    Database(PlatformApp app, RepoInfo repoInfo) {
        this.app = app;
        this.repoInfo = repoInfo;
        this.config = new DbConfig(app.context);
    }
}
