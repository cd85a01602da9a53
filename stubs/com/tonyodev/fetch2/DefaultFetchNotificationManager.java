// Stand-in for the Fetch2 downloader (not served): DefaultFetchNotificationManager, one notification per download.
package com.tonyodev.fetch2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.tonyodev.fetch2.database.DownloadInfo;

import E.s_2;

public class DefaultFetchNotificationManager extends fetch.NotificationHelper {
    public static final String CHANNEL_ID = "fetch_notification_channel";
    public static final String ACTION = "com.tonyodev.fetch2.action.NOTIFICATION_ACTION";

    private static receivers.ActionReceiver receiver;

    public final NotificationManager notificationManager;

    public DefaultFetchNotificationManager(Context context) {
        super(context.getApplicationContext());
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && notificationManager != null && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_DEFAULT));
        }
        registerReceiver(this);
    }

    /** One receiver per process serves the buttons of every manager. */
    private static synchronized void registerReceiver(DefaultFetchNotificationManager manager) {
        if (receiver != null) {
            return;
        }
        receiver = new receivers.ActionReceiver(0, manager);
        IntentFilter filter = new IntentFilter(ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            manager.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            manager.context.registerReceiver(receiver, filter);
        }
    }

    /** Fills builder for download. */
    public void updateNotification(s_2 builder, DownloadNotification download, Context context) {
        // Unlike Fetch2's own updateNotification, this one adds no pause, resume, cancel or retry
        // action buttons to the builder; it only sets the icon, the texts, the progress and the
        // flags.
        builder.x.icon = download.a == Status.DOWNLOADING ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done;
        builder.e = s_2.c(download.S);
        builder.f = s_2.c(d(context, download));
        builder.d(2, download.a == Status.QUEUED || download.a == Status.DOWNLOADING);
        builder.o = String.valueOf(download.M);
        if (download.a == Status.FAILED || download.a == Status.COMPLETED) {
            builder.l = 0;
            builder.m = 0;
            builder.n = false;
        } else {
            builder.l = download.P == -1 ? 0 : 100;
            builder.m = Math.max(download.b, 0);
            builder.n = download.P == -1;
        }
        builder.d(8, true);
    }

    /** getSubtitleText. */
    public String d(Context context, DownloadNotification download) {
        // The context argument goes unused here, and the texts are fixed English strings, whereas
        // Fetch2 reads them from its string resources through the context.
        switch (download.a) {
            case QUEUED:
                return "Queued";
            case DOWNLOADING:
                if (download.etaInMilliSeconds > 0) {
                    long seconds = Math.max(1L, download.etaInMilliSeconds / 1000L);
                    return download.b + "%, " + (seconds >= 60 ? (seconds / 60) + " min left" : seconds + " s left");
                }
                return download.P == -1 ? "Downloading" : download.b + "%";
            case PAUSED:
                return "Paused";
            case COMPLETED:
                return "Download complete";
            case FAILED:
                return "Download failed";
            case CANCELLED:
                return "Cancelled";
            default:
                return "";
        }
    }

    /** cancelNotification. */
    public void a(int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    @Override
    public void postDownloadUpdate(DownloadInfo info) {
        DownloadNotification download = new DownloadNotification();
        download.a = info.status;
        download.b = info.getProgress();
        download.c = info.id;
        download.M = info.group;
        download.P = info.total > 0 ? info.total : -1L;
        download.R = info.namespace;
        download.S = new java.io.File(info.file).getName();
        download.downloaded = info.downloaded;
        download.etaInMilliSeconds = info.etaInMilliSeconds;
        s_2 builder = new s_2(context, CHANNEL_ID);
        updateNotification(builder, download, context);
        Notification notification = builder.build();
        if (notificationManager != null) {
            try {
                notificationManager.notify(download.c, notification);
            } catch (SecurityException e) {
                android.util.Log.w("LibGlobalFetchLib", "notification not allowed", e);
            }
        }
    }

    @Override
    public void release() {
    }
}
