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

import com.tonyodev.fetch2.DefaultFetchNotificationManager;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.database.DownloadInfo;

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
    public final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    public final ExecutorService executor;
    public volatile boolean closed;

    public FetchHandler(FetchSettings settings, HandlerWrapper handlerWrapper, GuardedDatabase database, Handler uiHandler) {
        this.settings = settings;
        this.handlerWrapper = handlerWrapper;
        this.database = database;
        this.uiHandler = uiHandler;
        this.executor = Executors.newFixedThreadPool(Math.max(1, settings.concurrentLimit));
    }

    public void addListener(FetchListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(FetchListener listener) {
        listeners.remove(listener);
    }

    /** Stores request and schedules it; the pair holds the request and the error (NONE when queued). */
    public Pair<Request, Error> enqueue(Request request) {
        if (closed) {
            return new Pair<>(request, Error.UNKNOWN);
        }
        String url = request.url;
        // Only http and https URLs are taken here, and any other scheme fails at once with
        // REQUEST_NOT_SUCCESSFUL; Fetch2 also serves other schemes, such as its file-server URLs,
        // through the downloader slots its configuration holds.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return new Pair<>(request, Error.REQUEST_NOT_SUCCESSFUL);
        }
        if (request.file == null || request.file.isEmpty()) {
            return new Pair<>(request, Error.FILE_NOT_CREATED);
        }
        DownloadInfo existing = database.get(request.id);
        if (existing != null && (existing.status == Status.QUEUED || existing.status == Status.DOWNLOADING || existing.status == Status.PAUSED)) {
            return new Pair<>(request, Error.REQUEST_WITH_FILE_PATH_ALREADY_EXIST);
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
            return new Pair<>(request, Error.FILE_NOT_CREATED);
        }
        DownloadInfo download = new DownloadInfo();
        download.id = request.id;
        download.namespace = settings.namespace;
        download.url = url;
        download.file = request.file;
        download.group = request.groupId;
        download.priority = request.priority;
        download.networkType = request.networkType;
        download.status = Status.QUEUED;
        download.owner = this;
        database.insert(download);
        dispatch(download, Status.ADDED, null);
        dispatch(download, Status.QUEUED, null);
        schedule(download);
        return new Pair<>(request, Error.NONE);
    }

    /**
     * Starts download on the pool. It goes through the namespace thread first, so listeners
     * added right after the enqueue are in place before the first event.
     */
    void schedule(final DownloadInfo download) {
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

    /**
     * The transfer ignores the request's network type and priority and the settings for global
     * network type, automatic retry and retry on network gain, so it starts as soon as a pool
     * thread is free and a failure stays final until a retry action; Fetch2 waits for an allowed
     * network, orders its queue by priority and retries failed downloads as those settings ask.
     */
    void transfer(DownloadInfo download) {
        if (download.stopRequest != 0) {
            stopped(download);
            return;
        }
        HttpURLConnection connection = null;
        try {
            File file = settings.storageResolver.createFile(download.file);
            long offset = file.length();
            download.status = Status.DOWNLOADING;
            connection = settings.httpDownloader.connect(download.url, offset);
            int code = connection.getResponseCode();
            if (code == 416 && offset > 0) {
                download.total = offset;
                download.downloaded = offset;
                completed(download);
                return;
            }
            if (code < 200 || code > 299) {
                failed(download, code == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + code + " for " + download.url));
                return;
            }
            boolean append = offset > 0 && code == 206;
            if (!append) {
                offset = 0;
            }
            long length = connection.getContentLengthLong();
            download.total = length >= 0 ? offset + length : -1L;
            download.downloaded = offset;
            dispatch(download, Status.DOWNLOADING, null);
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
                failed(download, Error.UNKNOWN_IO_ERROR, new IOException("connection closed after " + download.downloaded + " of " + download.total + " bytes"));
                return;
            }
            download.total = download.downloaded;
            completed(download);
        } catch (InterruptedIOException e) {
            if (e instanceof SocketTimeoutException) {
                failed(download, Error.CONNECTION_TIMED_OUT, e);
            } else {
                stopped(download);
            }
        } catch (UnknownHostException e) {
            failed(download, Error.NO_NETWORK_CONNECTION, e);
        } catch (IOException | RuntimeException e) {
            failed(download, Error.UNKNOWN_IO_ERROR, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void completed(DownloadInfo download) {
        download.status = Status.COMPLETED;
        download.error = Error.NONE;
        dispatch(download, null, new long[]{0L, 0L});
        dispatch(download, Status.COMPLETED, null);
    }

    private void failed(DownloadInfo download, Error error, Throwable throwable) {
        settings.logger.error("Download " + download.id + " failed: " + error, throwable);
        download.status = Status.FAILED;
        download.error = error;
        dispatch(download, Status.FAILED, throwable);
    }

    /** The transfer ended on a request: pause, cancel, or the client closing. */
    private void stopped(DownloadInfo download) {
        int request = download.stopRequest;
        download.stopRequest = 0;
        if (request == STOP_PAUSE) {
            download.status = Status.PAUSED;
            dispatch(download, Status.PAUSED, null);
        } else if (request == STOP_CANCEL) {
            cancelled(download);
        } else {
            download.status = Status.QUEUED;
        }
    }

    private void cancelled(DownloadInfo download) {
        download.status = Status.CANCELLED;
        new File(download.file).delete();
        dispatch(download, Status.CANCELLED, null);
    }

    /** A notification button for downloadId of namespace. */
    public static void onNotificationAction(String namespace, int downloadId, int actionType) {
        RegistryEntry entry = FetchRegistry.get(namespace);
        if (entry == null) {
            return;
        }
        DownloadInfo download = entry.database.get(downloadId);
        if (download == null || download.owner == null) {
            return;
        }
        download.owner.act(download, actionType);
    }

    public void act(DownloadInfo download, int actionType) {
        Status status = download.status;
        switch (actionType) {
            case ACTION_PAUSE:
                if (status == Status.DOWNLOADING || status == Status.QUEUED) {
                    download.stopRequest = STOP_PAUSE;
                }
                break;
            case ACTION_RESUME:
                if (status == Status.PAUSED) {
                    download.stopRequest = 0;
                    download.status = Status.QUEUED;
                    dispatch(download, Status.QUEUED, null);
                    schedule(download);
                }
                break;
            case ACTION_RETRY:
                if (status == Status.FAILED || status == Status.CANCELLED) {
                    new File(download.file).delete();
                    download.downloaded = 0;
                    download.total = -1L;
                    download.error = Error.NONE;
                    download.stopRequest = 0;
                    download.status = Status.QUEUED;
                    dispatch(download, Status.QUEUED, null);
                    schedule(download);
                }
                break;
            case ACTION_CANCEL:
            case ACTION_DELETE:
                if (status == Status.DOWNLOADING || status == Status.QUEUED) {
                    download.stopRequest = STOP_CANCEL;
                } else if (status == Status.PAUSED) {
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
        for (DownloadInfo download : database.getAll()) {
            if (download.owner == this && (download.status == Status.DOWNLOADING || download.status == Status.QUEUED)) {
                download.stopRequest = STOP_CLOSE;
            }
        }
        executor.shutdownNow();
    }

    /**
     * Reports one event on the UI thread: first to the notification, then to the listeners.
     * event null with extra {eta, speed} is a progress report.
     */
    void dispatch(final DownloadInfo download, final Status event, final Object extra) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                NotificationHelper notifier = settings.fetchNotificationManager;
                if (notifier != null) {
                    if (event == Status.CANCELLED) {
                        ((DefaultFetchNotificationManager) notifier).a(download.id);
                    } else if (event != Status.ADDED) {
                        notifier.postDownloadUpdate(download);
                    }
                }
                for (FetchListener listener : listeners) {
                    if (event == null) {
                        long[] etaSpeed = (long[]) extra;
                        listener.onProgress(download, etaSpeed[0], etaSpeed[1]);
                    } else if (event == Status.ADDED) {
                        listener.onAdded(download);
                    } else if (event == Status.QUEUED) {
                        // waitingOnNetwork is always false here, since this stub never holds a
                        // download back for the network, while Fetch2 passes true for a download
                        // that is waiting for one.
                        listener.onQueued(download, false);
                    } else if (event == Status.DOWNLOADING) {
                        // Always an empty block list and a block count of 1, since this stub
                        // downloads over one connection, whereas Fetch2 passes the blocks it
                        // actually splits the download into.
                        listener.onStarted(download, Collections.emptyList(), 1);
                    } else if (event == Status.PAUSED) {
                        listener.onPaused(download);
                    } else if (event == Status.COMPLETED) {
                        listener.onCompleted(download);
                    } else if (event == Status.FAILED) {
                        listener.onError(download, download.error, (Throwable) extra);
                    } else if (event == Status.CANCELLED) {
                        listener.onCancelled(download);
                    }
                }
            }
        });
    }
}
