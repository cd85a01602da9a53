// Stand-in for the Fetch2 downloader (not served): DownloadBlock (this build downloads in one block).
package t6;

public final class c_2 {
    public int downloadId;
    public int blockPosition;
    public long startByte;
    public long endByte;
    public long downloadedBytes;
}
