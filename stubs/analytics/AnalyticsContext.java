// Stand-in for Firebase measurement internals (not served); reached by no job.
package analytics;

public class AnalyticsContext {
    public String label;
    public SettingsComponent settings;

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
