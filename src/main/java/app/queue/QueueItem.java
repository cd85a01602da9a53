package app.queue;

/** Item of ActionRunnable's default kind, which nothing posts. */
public final class QueueItem {
}
