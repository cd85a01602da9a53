package analytics;

/** Same post helper as app.analytics.Analytics (put, post, postEvent), under this name. */
public final class Analytics extends app.analytics.Analytics {
}
