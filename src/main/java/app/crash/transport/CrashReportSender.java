/*
 * Holds a bounded single-thread executor for crash reports and a 0 to 100 level that
 * getAvailablePermits moves with time, up while the queue is full and down while it has room.
 * sendReport logs the report, wraps its event at the highest priority and passes it to sender with
 * a handler that gets this object, the callback, the report and whether the send comes within two
 * seconds of construction.
 */
package app.crash.transport;

import L0.d_2;

import O2.c_2;

import R2.p_2;

import U3.j_2;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.measurement.x_2;

import g5.G0_2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CrashReportSender {
    public final ArrayBlockingQueue<Runnable> queue;
    public final int queueCapacity;
    public int level;
    public long lastRefreshMs;
    public final double maxCapacity;
    public final ThreadPoolExecutor executor;
    public final x_2 logger;
    public final long intervalMs;
    public final p_2 sender;
    public final long startTimeMs;
    public final double backoffMultiplier;

    /**
     * Capacity is settings.d truncated to int, so 2.9 gives a queue of 2, and settings.f times
     * 1000 becomes intervalMs. The one-thread executor backs onto this same queue, so queue.size()
     * counts work waiting behind the running task.
     */
    public CrashReportSender(p_2 sender, k5.a_2 settings, x_2 logger) {
        double d = settings.d;
        long j = settings.f * 1000L;
        this.maxCapacity = d;
        this.backoffMultiplier = settings.e;
        this.intervalMs = j;
        this.sender = sender;
        this.logger = logger;
        this.startTimeMs = SystemClock.elapsedRealtime();
        int i = (int) d;
        this.queueCapacity = i;
        this.queue = new ArrayBlockingQueue(i);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        this.level = 0;
        this.lastRefreshMs = 0L;
    }

    public final int getAvailablePermits() {
        if (lastRefreshMs == 0L) {
            lastRefreshMs = System.currentTimeMillis();
        }
        // Counts whole intervals since the last level change, so intervalMs 60000 and 150000 ms
        // elapsed give 2. lastRefreshMs moves only when the level changes, so leftover partial
        // intervals keep counting toward the next call.
        int currentTimeMillis = (int)((System.currentTimeMillis() - lastRefreshMs) / intervalMs);
        final int permits;
        // With level 3 and 2 intervals, a full queue gives min(100, 5) = 5 and a queue with room
        // gives max(0, 1) = 1.
        if (queue.size() == queueCapacity) {
            permits = Math.min(100, level + currentTimeMillis);
        } else {
            permits = Math.max(0, level - currentTimeMillis);
        }
        if (level != permits) {
            level = permits;
            lastRefreshMs = System.currentTimeMillis();
        }
        return permits;
    }

    public final void sendReport(e5.a_2 report, j_2 onComplete) {
        String viaDataTransport = "Sending report through Google DataTransport: " + report.b;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", viaDataTransport, null);
        }
        boolean withinSendRadius = SystemClock.elapsedRealtime() - this.startTimeMs < 2000L;
        g5.G0_2 event = report.a;
        c_2 priority = c_2.HIGHEST;
        O2.a_2 aOnSendEvent = new O2.a_2(event, priority);
        d_2 handler = new d_2(this, onComplete, report, withinSendRadius);
        sender.a(aOnSendEvent, handler);
    }
}
