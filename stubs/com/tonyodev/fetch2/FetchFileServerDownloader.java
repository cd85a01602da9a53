// Stand-in for the Fetch2 downloader (not served): FetchFileServerDownloader; this build downloads over HTTP only.
package com.tonyodev.fetch2;

/**
 * Empty here; Fetch2's class downloads from a Fetch file server.
 */
public final class FetchFileServerDownloader implements fetch.DownloadStrategy {
}
