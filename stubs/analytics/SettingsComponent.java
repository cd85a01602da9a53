// Stand-in for Firebase measurement internals (not served); reached by no job.
package analytics;

public class SettingsComponent {
    public boolean hasFlag(int flag) {
        return false;
    }
}
