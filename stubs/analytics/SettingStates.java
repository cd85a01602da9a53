// Stand-in for Firebase measurement internals (not served); reached by no job.
package analytics;

public final class SettingStates {
    private SettingStates() {
    }

    public static SettingState fromChar(char c) {
        return SettingState.UNINITIALIZED;
    }
}
