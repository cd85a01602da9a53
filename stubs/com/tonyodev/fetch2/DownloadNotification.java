// Stand-in for the Fetch2 downloader (not served): DownloadNotification, what a notification shows of one download.
package com.tonyodev.fetch2;

public final class DownloadNotification {
    /** status */
    public Status a = Status.NONE;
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
