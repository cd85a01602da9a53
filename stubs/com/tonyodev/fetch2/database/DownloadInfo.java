// Stand-in for the Fetch2 downloader (not served): DownloadInfo, the stored state of one download.
package com.tonyodev.fetch2.database;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Status;

public final class DownloadInfo implements Download {
    public int id;
    public String namespace = "";
    public String url = "";
    public String file = "";
    public int group;
    public Priority priority = Priority.NORMAL;
    public NetworkType networkType = NetworkType.ALL;
    public volatile long downloaded;
    public volatile long total = -1L;
    /** Estimated ms left, -1 when unknown. */
    public volatile long etaInMilliSeconds = -1L;
    public volatile Status status = Status.NONE;
    public volatile Error error = Error.NONE;
    public long created = System.currentTimeMillis();
    /** Set by a notification button or by close: 1 pause, 2 cancel; read by the running transfer. */
    public volatile int stopRequest;
    /** The engine that runs this download. */
    public transient fetchimpl.FetchHandler owner;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getFile() {
        return file;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public Error getError() {
        return error;
    }

    /** Progress in percent; -1 while the size is unknown. */
    @Override
    public int getProgress() {
        long totalBytes = total;
        long downloadedBytes = downloaded;
        if (totalBytes < 1L) {
            // A completed download of unknown size gives 100 here, where Fetch2's progress stays
            // -1.
            return status == Status.COMPLETED ? 100 : -1;
        }
        if (downloadedBytes >= totalBytes) {
            return 100;
        }
        return (int) (downloadedBytes * 100L / totalBytes);
    }

    @Override
    public String toString() {
        return "Download(id=" + id + ", url=" + url + ", file=" + file + ", status=" + status + ", error=" + error + ")";
    }
}
