// Stand-in for the Fetch2 downloader (not served): the default HTTP downloader of a configuration.
package network;

public final class DefaultDownloader extends l6.k_2 {
}
