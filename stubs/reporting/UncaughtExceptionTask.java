// Stand-in for Firebase Crashlytics internals (not served); reached by no job.
package reporting;

public class UncaughtExceptionTask implements Runnable {
    public UncaughtExceptionTask(CrashHandlerCore handler, long timeMillis, Throwable error, Thread thread, settings.SettingsProvider settings) {
    }

    @Override
    public void run() {
    }
}
