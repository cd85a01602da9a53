/*
 * Runnable that posts an Event carrying the stored message to the default EventBus. Every
 * position, the default included, builds the Event with 0, so the position never changes what is
 * posted.
 */
package app.actions;

import app.events.Event;
import org.greenrobot.eventbus.EventBus;

public final class PostEventRunnable implements Runnable {

    private final int position;
    private final String message;

    public PostEventRunnable(String message, int position) {
        this.position = position;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (position) {
            case 0:
                EventBus.getDefault().post(new Event(message, 0));
                break;
            case 1:
                EventBus.getDefault().post(new Event(message, 0));
                break;
            case 2:
                EventBus.getDefault().post(new Event(message, 0));
                break;
            default:
                EventBus.getDefault().post(new Event(message, 0));
                break;
        }
    }
}
