// Stand-in for the Fetch2 downloader (not served): the file-server downloader slot of the configuration.
package fetch;

public interface DownloadStrategy {
}
