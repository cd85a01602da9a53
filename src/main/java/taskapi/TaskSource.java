/*
 * Builds its TaskResult once from its own getTask(), so completing this source completes that
 * result.
 */
package taskapi;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The producer side of a {@link TaskResult}: the served TaskCompletionSource.
 */
public final class TaskSource extends TaskCompletionSource<Object> {
    public final TaskResult task = new TaskResult(getTask());
}
