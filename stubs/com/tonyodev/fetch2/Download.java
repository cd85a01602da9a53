// Stand-in for the Fetch2 downloader (not served): Download.
package com.tonyodev.fetch2;

public interface Download {
    int getId();

    String getUrl();

    String getFile();

    Status getStatus();

    Error getError();

    /** Progress in percent. */
    int getProgress();
}
