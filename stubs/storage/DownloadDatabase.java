// Stand-in for the Fetch2 downloader (not served): FetchDatabaseManager, kept in memory for the process.
package storage;

import android.content.Context;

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
    private final LinkedHashMap<Integer, m6.c_2> downloads = new LinkedHashMap<>();

    public DownloadDatabase(Context context, String namespace, Logger logger, Migration[] migrations, NamespaceState state, boolean fileExistChecks, FileStore storage) {
        this.context = context;
        this.namespace = namespace;
        this.logger = logger;
        this.state = state;
        this.storage = storage;
    }

    public m6.c_2 get(int id) {
        return downloads.get(id);
    }

    public void insert(m6.c_2 download) {
        downloads.put(download.id, download);
    }

    public void delete(int id) {
        downloads.remove(id);
    }

    public List<m6.c_2> getAll() {
        return new ArrayList<>(downloads.values());
    }
}
