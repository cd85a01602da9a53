/*
 * Exposes the Tasks API main-thread executor as a constant; the class cannot be instantiated.
 */
package taskapi;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static final Executor MAIN_THREAD = TaskExecutors.MAIN_THREAD;

    private MainExecutors() {
    }
}
