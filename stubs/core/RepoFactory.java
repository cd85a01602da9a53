// Stand-in for Firebase's RepoManager (firebase-database is not served): one repo per database root.
package core;

import java.util.HashMap;
import java.util.Map;

public final class RepoFactory {
    private static final Map<RepoInfo, Repository> repos = new HashMap<>();

    private RepoFactory() {
    }

    public static synchronized Repository create(DbConfig config, RepoInfo repoInfo) {
        config.frozen = true;
        Repository repo = repos.get(repoInfo);
        if (repo == null) {
            repo = new Repository(config, repoInfo);
            repos.put(repoInfo, repo);
        }
        return repo;
    }
}
