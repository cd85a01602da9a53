// Stand-in for the Fetch2 downloader (not served): FetchLogger.
package t6;

public final class j_2 extends fetchcore.Logger {
}
