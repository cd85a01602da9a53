/*
 * Collects a download notification's settings in public fields and writes them onto the
 * NotificationCompat builder only when build() runs. Callers set the fields in any order and may
 * add actions, a large icon or flags through the pass-through methods. They then call build(),
 * which copies every field across before the library builds the Notification. Because build()
 * copies all fields each time, a field left at its default overrides anything set earlier through
 * an inherited setter for the same property.
 */
package E;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder under the short names the download notification writes; the
 * fields are applied to the builder in build().
 */
public class s_2 extends NotificationCompat.Builder {
    /** priority */
    public int i;
    /** holds the small icon */
    public final Notification x = new Notification();
    /** content title */
    public CharSequence e;
    /** content text */
    public CharSequence f;
    /** group key */
    public String o;
    /** group summary */
    public boolean p;
    /** progress max, progress, indeterminate */
    public int l;
    public int m;
    public boolean n;
    /** timeout in ms, 0 for none */
    public long v;
    /** show the time */
    public boolean y = true;
    /** content intent */
    public PendingIntent g;
    /** accent colour */
    public int s;
    /** lock-screen visibility */
    public int u;

    public s_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** limitCharSequenceLength. */
    public static CharSequence c(CharSequence text) {
        // Text longer than NotificationCompat's length limit is cut before it is shown; shorter
        // text comes back as it was.
        return limitCharSequenceLength(text);
    }

    /** Sets or clears a notification flag (2 ongoing, 8 only alert once, 16 auto cancel). */
    public final void d(int flag, boolean on) {
        // Any other flag value is ignored, so only these three bits can be changed here.
        if (flag == Notification.FLAG_ONGOING_EVENT) {
            setOngoing(on);
        } else if (flag == Notification.FLAG_ONLY_ALERT_ONCE) {
            setOnlyAlertOnce(on);
        } else if (flag == Notification.FLAG_AUTO_CANCEL) {
            setAutoCancel(on);
        }
    }

    /** addAction. */
    public final s_2 a(int icon, CharSequence title, PendingIntent intent) {
        addAction(icon, title, intent);
        return this;
    }

    /** setLargeIcon. */
    public final void e(Bitmap bitmap) {
        setLargeIcon(bitmap);
    }

    @Override
    public Notification build() {
        setPriority(i);
        // Only the icon of the holder Notification is read; none of its other fields reach the
        // builder.
        setSmallIcon(x.icon);
        setContentTitle(e);
        setContentText(f);
        setGroup(o);
        setGroupSummary(p);
        setProgress(l, m, n);
        // A zero or negative v leaves any earlier timeout in place rather than clearing it.
        if (v > 0) {
            setTimeoutAfter(v);
        }
        setShowWhen(y);
        setContentIntent(g);
        setColor(s);
        setVisibility(u);
        return super.build();
    }
}
