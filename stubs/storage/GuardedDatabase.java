// Stand-in for the Fetch2 downloader (not served): FetchDatabaseManagerWrapper, the locked view of the database.
package storage;

import java.util.List;

public final class GuardedDatabase {
    public final DownloadDatabase database;

    public GuardedDatabase(DownloadDatabase database) {
        this.database = database;
    }

    public synchronized m6.c_2 get(int id) {
        return database.get(id);
    }

    public synchronized void insert(m6.c_2 download) {
        database.insert(download);
    }

    public synchronized void delete(int id) {
        database.delete(id);
    }

    public synchronized List<m6.c_2> getAll() {
        return database.getAll();
    }
}
