// Stand-in for Firebase's ParsedUrl (firebase-database is not served).
package utils;

import core.NodePath;
import core.RepoInfo;

public final class DatabaseUrl {
    public final RepoInfo repoInfo;
    public final NodePath path;

    public DatabaseUrl(RepoInfo repoInfo, NodePath path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
