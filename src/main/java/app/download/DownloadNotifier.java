/*
 * Rebuilds a Fetch download's notification on each update. The icon and text follow the download's
 * status, and a progress bar shows only while the download is unfinished. Downloading and paused
 * downloads get two buttons each, as broadcast intents built by createActionIntent. Both methods
 * overwrite holder.intent, and updateNotification also stores the content intent and the
 * download's c field on holder, so after a call holder reflects the last notification updated.
 */
package app.download;

import E.s_2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.core.content.ContextCompat;

import app.customtabs.SessionIntentBuilder;

import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.R;

import com.tonyodev.fetch2.DefaultFetchNotificationManager;
import com.tonyodev.fetch2.DownloadNotification;
import com.tonyodev.fetch2.Status;

/**
 * Extension of Fetch's default notification manager.
 * Displays download progress and provides control actions (pause/resume/cancel).
 */
public final class DownloadNotifier extends DefaultFetchNotificationManager {
    /**
     * Holder containing internal references for download management and notifications.
     */
    public final SessionIntentBuilder holder;

    public DownloadNotifier(SessionIntentBuilder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public final void updateNotification(final s_2 builder, final DownloadNotification download, final Context context) {
        I6.d_2.r(context, "context");

        int icon;
        if (download.a == Status.DOWNLOADING) {
            icon = android.R.drawable.stat_sys_download;
        } else {
            icon = android.R.drawable.stat_sys_download_done;
        }
        builder.i = 0;
        builder.x.icon = icon;

        // This per-download title is replaced by a fixed string near the end of the method. Only
        // the text set on the next line stays specific to the download.
        builder.e = s_2.c(download.S);
        builder.f = s_2.c(d(context, download));
        // Ordinals 1 and 2 set flag 2 and every other state clears it. This depends on the
        // declaration order of Status.
        int ordinal = download.a.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                builder.d(2, false);
            } else {
                builder.d(2, true);
            }
        } else {
            builder.d(2, true);
        }

        builder.o = String.valueOf(download.M);
        builder.p = false;

        // Failed or completed downloads get all-zero progress values. Otherwise a total P of -1
        // means the size is unknown: P = -1 gives max 0 and indeterminate, and any other total
        // gives max 100 with b clamped at 0, so b = 40 shows 40 of 100.
        if (download.a == Status.FAILED ||
                download.a == Status.COMPLETED) {
            builder.l = 0;
            builder.m = 0;
            builder.n = false;
        } else {
            boolean indeterminate = download.P == -1;
            int progressMax = download.P == -1 ? 0 : 100;
            int progress = download.b;
            if (progress < 0) {
                progress = 0;
            }
            builder.l = progressMax;
            builder.m = progress;
            builder.n = indeterminate;
        }


        // Downloading uses action codes 1 and 3, and paused uses 2 and 3. Queued keeps the 10000
        // value but gets no buttons, and every other status takes the far larger value instead.
        if (download.a == Status.DOWNLOADING) {

            builder.v = 10000L;

            builder.a(2131230990, context.getString(2131951814), createActionIntent(download, 1));
            builder.a(2131230989, context.getString(2131951807), createActionIntent(download, 3));

        } else if (download.a == Status.PAUSED) {

            builder.v = 10000L;

            builder.a(2131230991, context.getString(2131951816), createActionIntent(download, 2));
            builder.a(2131230989, context.getString(2131951807), createActionIntent(download, 3));

        } else if (download.a == Status.QUEUED) {

            builder.v = 10000L;

        } else {

            builder.v = 31104000000L;

        }

        SessionIntentBuilder holder = this.holder;

        // The content intent opens MainActivity with request code 1 for every download.
        holder.intent = new Intent(context, MainActivity.class);

        Intent intent = holder.intent;

        holder.contentIntent = PendingIntent.getActivity(context, 1, intent, 67108864);

        holder.shareState = download.c;

        builder.d(8, true);
        builder.y = false;

        builder.e = s_2.c("Status saver plus");

        builder.g = holder.contentIntent;

        final int color = ContextCompat.getColor(context, R.color.notification_color);

        builder.s = color;

        final Resources resources = context.getResources();

        final Bitmap bitmap = BitmapFactory.decodeResource(resources,
                2131755010);

        builder.e(bitmap);

        final int visibility = 1;

        builder.u = visibility;
    }

    public final PendingIntent createActionIntent(DownloadNotification download, int action) {

        SessionIntentBuilder holder = this.holder;

        // Each call replaces holder.intent with a new broadcast to Fetch's action, limited to this
        // app's package. The download's c field goes out as both the download id and the
        // notification id.
        holder.intent = new Intent(DefaultFetchNotificationManager.ACTION).setPackage(((Context) holder.context).getPackageName());
        Intent intent = holder.intent;

        intent.putExtra("com.tonyodev.fetch2.extra.NAMESPACE", download.R);
        intent.putExtra("com.tonyodev.fetch2.extra.DOWNLOAD_ID", download.c);
        intent.putExtra("com.tonyodev.fetch2.extra.NOTIFICATION_ID", download.c);

        holder.intent.putExtra("com.tonyodev.fetch2.extra.GROUP_ACTION", false);
        holder.intent.putExtra("com.tonyodev.fetch2.extra.NOTIFICATION_GROUP_ID", download.M);
        Intent intent1 = holder.intent;

        // The result of v.h_2.c is mapped to Fetch's action type: 0 to 0, 1 to 1, 2 to 4, 3 to 2,
        // 4 to 5, and anything else to -1.
        int actionType = v.h_2.c(action);

        final int i;

        if (actionType == 0) {
            i = 0;
        } else if (actionType == 1) {

            i = 1;

        } else if (actionType == 2) {

            i = 4;

        } else if (actionType == 3) {

            i = 2;

        } else if (actionType == 4) {

            i = 5;

        } else {

            i = -1;

        }

        intent1.putExtra("com.tonyodev.fetch2.extra.ACTION_TYPE", i);

        final int id = download.c;

        // The request code adds the download id to the action type, so one download's buttons get
        // separate intents: id 7 gives 8 for type 1 and 9 for type 2.
        return PendingIntent.getBroadcast((Context) holder.context, id + i, holder.intent, 33554432);
    }
}
