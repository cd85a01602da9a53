// Stand-in for the Fetch2 downloader (not served): the default HTTP downloader of a configuration.
package network;

import com.tonyodev.fetch2.HttpUrlConnectionDownloader;

public final class DefaultDownloader extends HttpUrlConnectionDownloader {
}
