// Stand-in for the Fetch2 downloader (not served): DownloadBlock (this build downloads in one block).
package com.tonyodev.fetch2core;

public final class DownloadBlock {
    public int downloadId;
    public int blockPosition;
    public long startByte;
    public long endByte;
    public long downloadedBytes;
}
