// Stand-in for Firebase Crashlytics internals (not served); reached by no job.
package tasks;

public class PendingTask {
}
