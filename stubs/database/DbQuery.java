// Stand-in for Firebase's Query (firebase-database is not served): a path of the repo and its query parameters.
package database;

import core.NodePath;
import core.Repository;
import query.ViewQuery;

public class DbQuery {
    public final Repository repo;
    public final NodePath path;
    public final ViewQuery.Params queryParams;

    public DbQuery(Repository repo, NodePath path) {
        this.repo = repo;
        this.path = path;
        this.queryParams = ViewQuery.Params.DEFAULT;
    }
}
