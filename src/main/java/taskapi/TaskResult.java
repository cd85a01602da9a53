/*
 * Wraps a Tasks API Task and forwards listener registration to it; both add methods return this so
 * calls chain, and listeners added after the task finished are still called.
 */
package taskapi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * A Play Core task: the served Tasks API task under the names the app calls.
 */
public final class TaskResult {
    public final Task<Object> task;

    public TaskResult(Task<Object> task) {
        this.task = task;
    }

    /** Called on the main thread once the task succeeds or fails. */
    public TaskResult addCompletionListener(OnCompleteListener<Object> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    /** Called on the executor only if the task succeeds. */
    public TaskResult addListener(Executor executor, OnSuccessListener<Object> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }
}
