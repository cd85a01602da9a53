/*
 * Holds state shared by review requests: a lock object, the set of task sources still pending, a
 * connection counter and a Handler that handler() exposes.
 */
package reviewservice;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import logging.ReviewLogger;
import taskapi.TaskSource;

/**
 * Tracks the review requests in flight; requests run on the main thread.
 */
public final class ReviewServiceConnector {
    public final Object lock = new Object();
    public final Set<TaskSource> pendingSources = new HashSet<>();
    public final AtomicInteger connectCount = new AtomicInteger();
    public final ReviewLogger logger = new ReviewLogger("ReviewServiceConnector");
    /**
     * Bound to the main looper, so work posted through it runs on the main thread whichever thread
     * built the connector.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler handler() {
        return handler;
    }
}
