// Stand-in for the Fetch2 downloader (not served): FetchHandler + DownloadManager, which run a client's downloads over HttpURLConnection.
package fetchimpl;

import android.os.Handler;
import android.util.Pair;

import fetch.FetchSettings;
import fetch.NotificationHelper;
import fetch.Request;

import fetchcore.HandlerWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import l6.f_2;
import l6.q_2;

import m6.c_2;

import storage.GuardedDatabase;

public final class FetchHandler {
    /** Notification button values (Fetch's ACTION_TYPE extras). */
    public static final int ACTION_PAUSE = 0;
    public static final int ACTION_RESUME = 1;
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_CANCEL = 4;
    public static final int ACTION_RETRY = 5;

    private static final int STOP_PAUSE = 1;
    private static final int STOP_CANCEL = 2;
    private static final int STOP_CLOSE = 3;

    public final FetchSettings settings;
    public final HandlerWrapper handlerWrapper;
    public final GuardedDatabase database;
    public final Handler uiHandler;
    public final Set<l6.i_2> listeners = new CopyOnWriteArraySet<>();
    public final ExecutorService executor;
    public volatile boolean closed;

    public FetchHandler(FetchSettings settings, HandlerWrapper handlerWrapper, GuardedDatabase database, Handler uiHandler) {
        this.settings = settings;
        this.handlerWrapper = handlerWrapper;
        this.database = database;
        this.uiHandler = uiHandler;
        this.executor = Executors.newFixedThreadPool(Math.max(1, settings.concurrentLimit));
    }

    public void addListener(l6.i_2 listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(l6.i_2 listener) {
        listeners.remove(listener);
    }

    /** Stores request and schedules it; the pair holds the request and the error (NONE when queued). */
    public Pair<Request, f_2> enqueue(Request request) {
        if (closed) {
            return new Pair<>(request, f_2.UNKNOWN);
        }
        String url = request.url;
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return new Pair<>(request, f_2.REQUEST_NOT_SUCCESSFUL);
        }
        if (request.file == null || request.file.isEmpty()) {
            return new Pair<>(request, f_2.FILE_NOT_CREATED);
        }
        c_2 existing = database.get(request.id);
        if (existing != null && (existing.status == q_2.QUEUED || existing.status == q_2.DOWNLOADING || existing.status == q_2.PAUSED)) {
            return new Pair<>(request, f_2.REQUEST_WITH_FILE_PATH_ALREADY_EXIST);
        }
        try {
            File file = new File(request.file);
            if (file.exists() && !file.delete()) {
                throw new IOException("cannot replace " + file);
            }
            if (settings.createFileOnEnqueue) {
                settings.storageResolver.createFile(request.file);
            }
        } catch (IOException | SecurityException e) {
            settings.logger.error("Cannot create " + request.file, e);
            return new Pair<>(request, f_2.FILE_NOT_CREATED);
        }
        c_2 download = new c_2();
        download.id = request.id;
        download.namespace = settings.namespace;
        download.url = url;
        download.file = request.file;
        download.group = request.groupId;
        download.priority = request.priority;
        download.networkType = request.networkType;
        download.status = q_2.QUEUED;
        download.owner = this;
        database.insert(download);
        dispatch(download, q_2.ADDED, null);
        dispatch(download, q_2.QUEUED, null);
        schedule(download);
        return new Pair<>(request, f_2.NONE);
    }

    /**
     * Starts download on the pool. It goes through the namespace thread first, so listeners
     * added right after the enqueue are in place before the first event.
     */
    void schedule(final c_2 download) {
        handlerWrapper.post(new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        transfer(download);
                    }
                });
            }
        });
    }

    void transfer(c_2 download) {
        if (download.stopRequest != 0) {
            stopped(download);
            return;
        }
        HttpURLConnection connection = null;
        try {
            File file = settings.storageResolver.createFile(download.file);
            long offset = file.length();
            download.status = q_2.DOWNLOADING;
            connection = settings.httpDownloader.connect(download.url, offset);
            int code = connection.getResponseCode();
            if (code == 416 && offset > 0) {
                download.total = offset;
                download.downloaded = offset;
                completed(download);
                return;
            }
            if (code < 200 || code > 299) {
                failed(download, code == 404 ? f_2.HTTP_NOT_FOUND : f_2.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + code + " for " + download.url));
                return;
            }
            boolean append = offset > 0 && code == 206;
            if (!append) {
                offset = 0;
            }
            long length = connection.getContentLengthLong();
            download.total = length >= 0 ? offset + length : -1L;
            download.downloaded = offset;
            dispatch(download, q_2.DOWNLOADING, null);
            long interval = Math.max(250L, settings.progressReportingIntervalMillis);
            long started = System.currentTimeMillis();
            long lastReport = started;
            long startBytes = offset;
            byte[] buffer = new byte[8192];
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file, append);
            try {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    download.downloaded += read;
                    if (download.stopRequest != 0 || Thread.currentThread().isInterrupted()) {
                        out.flush();
                        stopped(download);
                        return;
                    }
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= interval) {
                        lastReport = now;
                        long speed = (download.downloaded - startBytes) * 1000L / Math.max(1L, now - started);
                        long eta = download.total > 0 && speed > 0 ? (download.total - download.downloaded) * 1000L / speed : -1L;
                        download.etaInMilliSeconds = eta;
                        dispatch(download, null, new long[]{eta, speed});
                    }
                }
                out.flush();
            } finally {
                out.close();
                in.close();
            }
            if (download.total > 0 && download.downloaded < download.total) {
                failed(download, f_2.UNKNOWN_IO_ERROR, new IOException("connection closed after " + download.downloaded + " of " + download.total + " bytes"));
                return;
            }
            download.total = download.downloaded;
            completed(download);
        } catch (InterruptedIOException e) {
            if (e instanceof SocketTimeoutException) {
                failed(download, f_2.CONNECTION_TIMED_OUT, e);
            } else {
                stopped(download);
            }
        } catch (UnknownHostException e) {
            failed(download, f_2.NO_NETWORK_CONNECTION, e);
        } catch (IOException | RuntimeException e) {
            failed(download, f_2.UNKNOWN_IO_ERROR, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void completed(c_2 download) {
        download.status = q_2.COMPLETED;
        download.error = f_2.NONE;
        dispatch(download, null, new long[]{0L, 0L});
        dispatch(download, q_2.COMPLETED, null);
    }

    private void failed(c_2 download, f_2 error, Throwable throwable) {
        settings.logger.error("Download " + download.id + " failed: " + error, throwable);
        download.status = q_2.FAILED;
        download.error = error;
        dispatch(download, q_2.FAILED, throwable);
    }

    /** The transfer ended on a request: pause, cancel, or the client closing. */
    private void stopped(c_2 download) {
        int request = download.stopRequest;
        download.stopRequest = 0;
        if (request == STOP_PAUSE) {
            download.status = q_2.PAUSED;
            dispatch(download, q_2.PAUSED, null);
        } else if (request == STOP_CANCEL) {
            cancelled(download);
        } else {
            download.status = q_2.QUEUED;
        }
    }

    private void cancelled(c_2 download) {
        download.status = q_2.CANCELLED;
        new File(download.file).delete();
        dispatch(download, q_2.CANCELLED, null);
    }

    /** A notification button for downloadId of namespace. */
    public static void onNotificationAction(String namespace, int downloadId, int actionType) {
        RegistryEntry entry = FetchRegistry.get(namespace);
        if (entry == null) {
            return;
        }
        c_2 download = entry.database.get(downloadId);
        if (download == null || download.owner == null) {
            return;
        }
        download.owner.act(download, actionType);
    }

    public void act(c_2 download, int actionType) {
        q_2 status = download.status;
        switch (actionType) {
            case ACTION_PAUSE:
                if (status == q_2.DOWNLOADING || status == q_2.QUEUED) {
                    download.stopRequest = STOP_PAUSE;
                }
                break;
            case ACTION_RESUME:
                if (status == q_2.PAUSED) {
                    download.stopRequest = 0;
                    download.status = q_2.QUEUED;
                    dispatch(download, q_2.QUEUED, null);
                    schedule(download);
                }
                break;
            case ACTION_RETRY:
                if (status == q_2.FAILED || status == q_2.CANCELLED) {
                    new File(download.file).delete();
                    download.downloaded = 0;
                    download.total = -1L;
                    download.error = f_2.NONE;
                    download.stopRequest = 0;
                    download.status = q_2.QUEUED;
                    dispatch(download, q_2.QUEUED, null);
                    schedule(download);
                }
                break;
            case ACTION_CANCEL:
            case ACTION_DELETE:
                if (status == q_2.DOWNLOADING || status == q_2.QUEUED) {
                    download.stopRequest = STOP_CANCEL;
                } else if (status == q_2.PAUSED) {
                    cancelled(download);
                }
                break;
            default:
                break;
        }
    }

    /** Stops this client's transfers; they stay queued in the namespace. */
    public void close() {
        closed = true;
        listeners.clear();
        for (c_2 download : database.getAll()) {
            if (download.owner == this && (download.status == q_2.DOWNLOADING || download.status == q_2.QUEUED)) {
                download.stopRequest = STOP_CLOSE;
            }
        }
        executor.shutdownNow();
    }

    /**
     * Reports one event on the UI thread: first to the notification, then to the listeners.
     * event null with extra {eta, speed} is a progress report.
     */
    void dispatch(final c_2 download, final q_2 event, final Object extra) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                NotificationHelper notifier = settings.fetchNotificationManager;
                if (notifier != null) {
                    if (event == q_2.CANCELLED) {
                        ((l6.a_2) notifier).a(download.id);
                    } else if (event != q_2.ADDED) {
                        notifier.postDownloadUpdate(download);
                    }
                }
                for (l6.i_2 listener : listeners) {
                    if (event == null) {
                        long[] etaSpeed = (long[]) extra;
                        listener.l(download, etaSpeed[0], etaSpeed[1]);
                    } else if (event == q_2.ADDED) {
                        listener.a(download);
                    } else if (event == q_2.QUEUED) {
                        listener.g(download, false);
                    } else if (event == q_2.DOWNLOADING) {
                        listener.e(download, Collections.emptyList(), 1);
                    } else if (event == q_2.PAUSED) {
                        listener.b(download);
                    } else if (event == q_2.COMPLETED) {
                        listener.m(download);
                    } else if (event == q_2.FAILED) {
                        listener.j(download, download.error, (Throwable) extra);
                    } else if (event == q_2.CANCELLED) {
                        listener.i(download);
                    }
                }
            }
        });
    }
}
