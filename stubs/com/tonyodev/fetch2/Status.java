// Stand-in for the Fetch2 downloader (not served): Status, in Fetch's declaration order.
package com.tonyodev.fetch2;

public enum Status {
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
