// Stand-in for Firebase Crashlytics / transport-runtime internals (not served); reached by no job.
package O2;

public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
