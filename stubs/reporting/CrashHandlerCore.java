// Stand-in for Firebase Crashlytics internals (not served); reached by no job.
package reporting;

public class CrashHandlerCore {
    public static class Worker {
        public tasks.PendingTask submit(Runnable task) {
            // Never runs the task; Crashlytics' worker executes it.
            return new tasks.PendingTask();
        }
    }

    public final Worker worker = new Worker();
}
