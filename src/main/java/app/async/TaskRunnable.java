/*
 * Carries a task, one item and a kind so a worker can hand progress to the main thread.
 */
package app.async;

import app.core.AsyncTaskBase;

/**
 * Posted to the main thread by a running task: kind 3 hands item to the task's onProgressUpdate.
 */
public final class TaskRunnable implements Runnable {
    public final AsyncTaskBase task;
    public final Object item;
    public final int kind;

    public TaskRunnable(AsyncTaskBase task, Object item, int kind) {
        this.task = task;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        // There is only a default branch, so every kind, not just 3, ends in onProgressUpdate.
        switch (kind) {
            default:
                task.onProgressUpdate(item);
                return;
        }
    }
}
