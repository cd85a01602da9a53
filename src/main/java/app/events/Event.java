/*
 * Carries a command string, plus a payload only for shared links; the one-argument form leaves
 * value null.
 */
package app.events;

/**
 * The one message the app posts on the EventBus. message is the command ("NEW_ADDED",
 * "SET_TAB=0", "url_string", ...); value carries the shared URL of a "url_string" event.
 */
public class Event {

    public final String message;
    public final String value;

    public Event(String message) {
        this.message = message;
        this.value = null;
    }

    /** A shared link for the download tabs: kind 0 is a "url_string" event carrying the URL. */
    public Event(String value, int kind) {
        this.message = "url_string";
        this.value = value;
    }
}
