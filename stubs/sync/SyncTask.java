// Stand-in for Firebase's keepSynced repo task (firebase-database is not served). kind 8 = keepSynced.
package sync;

import database.DbQuery;

public final class SyncTask implements Runnable {
    public final int kind;
    public final DbQuery query;
    public final boolean keepSynced;

    public SyncTask(int kind, DbQuery query, boolean keepSynced) {
        this.kind = kind;
        this.query = query;
        this.keepSynced = keepSynced;
    }

    @Override
    public void run() {
        query.repo.keepSynced(query.path, keepSynced);
    }
}
