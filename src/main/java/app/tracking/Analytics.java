package app.tracking;

/**
 * app.analytics.Analytics (posts a command on the bus) under the name the looper uses.
 */
public final class Analytics extends app.analytics.Analytics {
}
