// Stand-in for the Fetch2 downloader (not served): FetchDatabaseManagerWrapper, the locked view of the database.
package storage;

import com.tonyodev.fetch2.database.DownloadInfo;

import java.util.List;

public final class GuardedDatabase {
    public final DownloadDatabase database;

    public GuardedDatabase(DownloadDatabase database) {
        this.database = database;
    }

    public synchronized DownloadInfo get(int id) {
        return database.get(id);
    }

    public synchronized void insert(DownloadInfo download) {
        database.insert(download);
    }

    public synchronized void delete(int id) {
        database.delete(id);
    }

    public synchronized List<DownloadInfo> getAll() {
        return database.getAll();
    }
}
