// Stand-in for the Fetch2 downloader (not served): Priority.
package com.tonyodev.fetch2;

public enum Priority {
    LOW,
    NORMAL,
    HIGH
}
