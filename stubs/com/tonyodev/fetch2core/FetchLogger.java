// Stand-in for the Fetch2 downloader (not served): FetchLogger.
package com.tonyodev.fetch2core;

public final class FetchLogger extends fetchcore.Logger {
}
