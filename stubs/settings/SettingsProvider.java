// Stand-in for Firebase Crashlytics internals (not served); reached by no job.
package settings;

public class SettingsProvider {
}
