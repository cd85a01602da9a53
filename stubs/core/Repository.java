// Stand-in for Firebase's Repo (firebase-database is not served): keeps the database tree in a local JSON file
// (files/database/<namespace>.json) and hands it to the registered listeners, again whenever the file is rewritten.
package core;

import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import data.Snapshot;

public final class Repository {
    public final DbConfig config;
    public final RepoInfo repoInfo;
    public final File treeFile;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "RepoThread"));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private final Set<NodePath> keptSynced = new HashSet<>();
    private FileObserver observer;

    Repository(DbConfig config, RepoInfo repoInfo) {
        this.config = config;
        this.repoInfo = repoInfo;
        this.treeFile = new File(new File(config.context.getFilesDir(), "database"), repoInfo.namespace + ".json");
    }

    /** Runs the task on the repo's own thread, in order. */
    public void schedule(Runnable task) {
        executor.execute(task);
    }

    /**
     * Only records the path, and nothing here reads keptSynced; Firebase keeps that path's data
     * downloaded.
     */
    public void keepSynced(NodePath path, boolean keep) {
        if (keep) {
            keptSynced.add(path);
        } else {
            keptSynced.remove(path);
        }
    }

    public void addEventRegistration(Registration registration) {
        registrations.add(registration);
        // Watching starts first, so a tree written after the read below is handed over too.
        watchFile();
        deliver(registration, readTree());
    }

    private void deliver(Registration registration, Object tree) {
        NodePath path = registration.querySpec.path;
        Object value = tree;
        for (String key : path.keys) {
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        String key = path.isEmpty() ? null : path.keys.get(path.keys.size() - 1);
        Snapshot snapshot = new Snapshot(key, value);
        mainHandler.post(() -> registration.fire(snapshot));
    }

    /** The whole tree; an absent file is an empty tree (not written, so no tree written meanwhile is lost). */
    private Object readTree() {
        try {
            if (!treeFile.exists()) {
                return new JSONObject();
            }
            String text = new String(Files.readAllBytes(treeFile.toPath()), StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JSONObject() : new JSONTokener(text).nextValue();
        } catch (Exception e) {
            Log.w("Repository", "Unreadable database file " + treeFile, e);
            return new JSONObject();
        }
    }

    private void watchFile() {
        if (observer != null || treeFile.getParentFile() == null) {
            return;
        }
        try {
            treeFile.getParentFile().mkdirs();
            observer = new FileObserver(treeFile.getParentFile().getPath(), FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO
                    | FileObserver.CREATE | FileObserver.MODIFY | FileObserver.DELETE) {
                @Override
                public void onEvent(int event, String name) {
                    if (treeFile.getName().equals(name)) {
                        schedule(Repository.this::refresh);
                    }
                }
            };
            observer.startWatching();
        } catch (Throwable e) {
            // Without file watching (e.g. no inotify on this host) the tree is handed over once.
            Log.w("Repository", "Cannot watch " + treeFile, e);
        }
    }

    private void refresh() {
        Object tree = readTree();
        // Each listener gets its data again on every rewrite, even when unchanged, unlike
        // Firebase, which fires a value listener only when its data changes.
        for (Registration registration : registrations) {
            deliver(registration, tree);
        }
    }
}
