// Stand-in for the Fetch2 downloader (not served): DownloadProvider, read access to the stored downloads.
package providers;

import com.tonyodev.fetch2.database.DownloadInfo;

import storage.GuardedDatabase;

public final class DownloadProvider {
    public final GuardedDatabase database;

    public DownloadProvider(GuardedDatabase database) {
        this.database = database;
    }

    public DownloadInfo getDownload(int id) {
        return database.get(id);
    }
}
