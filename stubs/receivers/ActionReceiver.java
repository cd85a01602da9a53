// Stand-in for the Fetch2 downloader (not served): the receiver of the notification buttons (pause, resume, cancel, delete, retry).
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fetch.NotificationHelper;

import fetchimpl.FetchHandler;

public final class ActionReceiver extends BroadcastReceiver {
    public final int kind;
    public final NotificationHelper helper;

    public ActionReceiver(int kind, NotificationHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String namespace = intent.getStringExtra("com.tonyodev.fetch2.extra.NAMESPACE");
        int downloadId = intent.getIntExtra("com.tonyodev.fetch2.extra.DOWNLOAD_ID", -1);
        int actionType = intent.getIntExtra("com.tonyodev.fetch2.extra.ACTION_TYPE", -1);
        FetchHandler.onNotificationAction(namespace, downloadId, actionType);
    }
}
