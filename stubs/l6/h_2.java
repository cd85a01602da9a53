// Stand-in for the Fetch2 downloader (not served): FetchFileServerDownloader; this build downloads over HTTP only.
package l6;

public final class h_2 implements fetch.DownloadStrategy {
}
