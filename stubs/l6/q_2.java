// Stand-in for the Fetch2 downloader (not served): Status, in Fetch's declaration order.
package l6;

public enum q_2 {
    NONE,
    QUEUED,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    REMOVED,
    DELETED,
    ADDED
}
