package events;

/**
 * app.analytics.Analytics (posts a command on the bus) under the name the merger uses.
 */
public final class EventPoster extends app.analytics.Analytics {
}
