// Stand-in for Firebase measurement internals (not served); reached by no job.
package analytics;

public enum SettingState {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
