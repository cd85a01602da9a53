// Stand-in for the Fetch2 downloader (not served): FetchDatabaseManager, kept in memory for the process.
package storage;

import android.content.Context;

import com.tonyodev.fetch2.database.DownloadInfo;

import fetchcore.FileStore;
import fetchcore.Logger;

import fetchimpl.NamespaceState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import migrations.Migration;

public final class DownloadDatabase {
    public final Context context;
    public final String namespace;
    public final Logger logger;
    public final NamespaceState state;
    public final FileStore storage;
    /**
     * Held only in memory for the process, unlike Fetch2's FetchDatabaseManager, which keeps
     * downloads in a SQLite database.
     */
    private final LinkedHashMap<Integer, DownloadInfo> downloads = new LinkedHashMap<>();

    public DownloadDatabase(Context context, String namespace, Logger logger, Migration[] migrations, NamespaceState state, boolean fileExistChecks, FileStore storage) {
        this.context = context;
        this.namespace = namespace;
        this.logger = logger;
        this.state = state;
        this.storage = storage;
    }

    public DownloadInfo get(int id) {
        return downloads.get(id);
    }

    public void insert(DownloadInfo download) {
        downloads.put(download.id, download);
    }

    public void delete(int id) {
        downloads.remove(id);
    }

    public List<DownloadInfo> getAll() {
        return new ArrayList<>(downloads.values());
    }
}
