// Stand-in for Firebase Crashlytics internals (not served); reached by no job.
package reporting;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static Object awaitResult(tasks.PendingTask task) throws Exception {
        // Returns null without waiting; Crashlytics blocks for the result.
        return null;
    }
}
