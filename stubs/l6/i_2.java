// Stand-in for the Fetch2 downloader (not served): FetchListener.
package l6;

import java.util.List;

public interface i_2 {
    /** onAdded. */
    void a(b_2 download);

    /** onPaused. */
    void b(b_2 download);

    /** onResumed. */
    void c(b_2 download);

    /** onWaitingNetwork. */
    void d(b_2 download);

    /** onStarted, with the download blocks and their count. */
    void e(b_2 download, List downloadBlocks, int totalBlocks);

    /** onRemoved. */
    void f(b_2 download);

    /** onQueued. */
    void g(b_2 download, boolean waitingOnNetwork);

    /** onDownloadBlockUpdated. */
    void h(m6.c_2 download, t6.c_2 downloadBlock, int totalBlocks);

    /** onCancelled. */
    void i(b_2 download);

    /** onError. */
    void j(b_2 download, f_2 error, Throwable throwable);

    /** onDeleted. */
    void k(b_2 download);

    /** onProgress, with the estimated ms left and bytes per second. */
    void l(b_2 download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    /** onCompleted. */
    void m(b_2 download);
}
