// Stand-in for the Fetch2 downloader (not served): FetchListener.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public interface FetchListener {
    void onAdded(Download download);

    void onPaused(Download download);

    void onResumed(Download download);

    void onWaitingNetwork(Download download);

    /** With the download blocks and their count. */
    void onStarted(Download download, List downloadBlocks, int totalBlocks);

    void onRemoved(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    /**
     * Takes the DownloadInfo class here, where Fetch2's listener takes any Download.
     */
    void onDownloadBlockUpdated(DownloadInfo download, DownloadBlock downloadBlock, int totalBlocks);

    void onCancelled(Download download);

    void onError(Download download, Error error, Throwable throwable);

    void onDeleted(Download download);

    /** With the estimated ms left and bytes per second. */
    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onCompleted(Download download);
}
