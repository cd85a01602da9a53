// Stand-in for the Fetch2 downloader (not served): FetchNotificationManager.
package fetch;

import android.content.Context;

import com.tonyodev.fetch2.database.DownloadInfo;

public abstract class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /** Shows the state of download. */
    public abstract void postDownloadUpdate(DownloadInfo download);

    /** Drops this manager's notifications. */
    public abstract void release();
}
