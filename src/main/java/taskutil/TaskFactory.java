/*
 * Creates a TaskResult already finished with the given error; listeners added later see the
 * failure.
 */
package taskutil;

import com.google.android.gms.tasks.Tasks;

import taskapi.TaskResult;

public final class TaskFactory {
    private TaskFactory() {
    }

    /** A task that has already failed with the given error. */
    public static TaskResult failed(Exception error) {
        return new TaskResult(Tasks.forException(error));
    }
}
