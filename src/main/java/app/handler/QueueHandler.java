/*
 * Callback type that takes one QueueItem to process.
 */
package app.handler;

import app.queue.QueueItem;

/** Receiver of ActionRunnable's default kind, which nothing posts. */
public interface QueueHandler {

    void process(QueueItem item);
}
