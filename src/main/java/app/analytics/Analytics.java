package app.analytics;

import app.events.Event;

import org.greenrobot.eventbus.EventBus;

/** Posts a command message on the bus: bus.post(new Event(message)). */
public class Analytics {

    public static void logEvent(String message, EventBus bus) {
        bus.post(new Event(message));
    }

    public static void logEvent(String message, K7.d_2 bus) {
        bus.e(new Event(message));
    }

    public static void p(String message, K7.d_2 bus) {
        logEvent(message, bus);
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
