// Stand-in for the Fetch2 downloader (not served): DownloadNotification, what a notification shows of one download.
package l6;

public final class d_2 {
    /** status */
    public q_2 a = q_2.NONE;
    /** progress in percent */
    public int b;
    /** notificationId (the download id) */
    public int c;
    /** groupId */
    public int M;
    /** total bytes, -1 when unknown */
    public long P = -1L;
    /** namespace */
    public String R = "";
    /** title (the file name) */
    public String S = "";
    /** downloaded bytes */
    public long downloaded;
    /** estimated ms left, -1 when unknown */
    public long etaInMilliSeconds = -1L;
}
