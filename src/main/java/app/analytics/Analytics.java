/*
 * Wraps a message in an Event and posts it to the given EventBus. The five static methods are
 * aliases that all end in logEvent.
 */
package app.analytics;

import app.events.Event;

import org.greenrobot.eventbus.EventBus;

/** Posts a command message on the bus: bus.post(new Event(message)). */
public class Analytics {

    /**
     * Every alias funnels here, so a change affects callers of all five names.
     */
    public static void logEvent(String message, EventBus bus) {
        bus.post(new Event(message));
    }

    public static void postEvent(String message, EventBus bus) {
        logEvent(message, bus);
    }

    public static void post(String message, EventBus bus) {
        logEvent(message, bus);
    }

    public static void put(String message, EventBus bus) {
        logEvent(message, bus);
    }

    public static void log(String message, EventBus bus) {
        logEvent(message, bus);
    }
}
