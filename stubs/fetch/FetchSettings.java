// Stand-in for the Fetch2 downloader (not served): FetchConfiguration.
package fetch;

import android.content.Context;

import com.tonyodev.fetch2.HttpUrlConnectionDownloader;
import com.tonyodev.fetch2.NetworkType;

public final class FetchSettings {
    public final Context appContext;
    public final String namespace;
    public final int concurrentLimit;
    public final long progressReportingIntervalMillis;
    public final HttpUrlConnectionDownloader httpDownloader;
    public final NetworkType globalNetworkType;
    public final fetchcore.Logger logger;
    public final boolean autoStart;
    public final boolean retryOnNetworkGain;
    public final DownloadStrategy fileServerDownloader;
    public final boolean hashCheckingEnabled;
    public final fetchcore.FileStore storageResolver;
    public final NotificationHelper fetchNotificationManager;
    public final int prioritySort;
    public final long activeDownloadsCheckInterval;
    public final boolean createFileOnEnqueue;
    public final int maxAutoRetryAttempts;
    public final boolean preAllocateFileOnCreation;

    public FetchSettings(Context appContext, String namespace, int concurrentLimit, long progressReportingIntervalMillis, HttpUrlConnectionDownloader httpDownloader, NetworkType globalNetworkType, fetchcore.Logger logger, boolean autoStart, boolean retryOnNetworkGain, DownloadStrategy fileServerDownloader, boolean hashCheckingEnabled, fetchcore.FileStore storageResolver, NotificationHelper fetchNotificationManager, int prioritySort, long activeDownloadsCheckInterval, boolean createFileOnEnqueue, int maxAutoRetryAttempts, boolean preAllocateFileOnCreation) {
        this.appContext = appContext;
        this.namespace = namespace;
        this.concurrentLimit = concurrentLimit;
        this.progressReportingIntervalMillis = progressReportingIntervalMillis;
        this.httpDownloader = httpDownloader;
        this.globalNetworkType = globalNetworkType;
        this.logger = logger;
        this.autoStart = autoStart;
        this.retryOnNetworkGain = retryOnNetworkGain;
        this.fileServerDownloader = fileServerDownloader;
        this.hashCheckingEnabled = hashCheckingEnabled;
        this.storageResolver = storageResolver;
        this.fetchNotificationManager = fetchNotificationManager;
        this.prioritySort = prioritySort;
        this.activeDownloadsCheckInterval = activeDownloadsCheckInterval;
        this.createFileOnEnqueue = createFileOnEnqueue;
        this.maxAutoRetryAttempts = maxAutoRetryAttempts;
        this.preAllocateFileOnCreation = preAllocateFileOnCreation;
    }
}
