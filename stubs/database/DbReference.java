// Stand-in for Firebase's DatabaseReference (firebase-database is not served).
package database;

import core.NodePath;
import core.Repository;

public class DbReference extends DbQuery {
    public DbReference(Repository repo, NodePath path) {
        super(repo, path);
    }
}
