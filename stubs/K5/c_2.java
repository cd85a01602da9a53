// Stand-in for Firebase Installations internals (not served); reached by no job.
package K5;

public enum c_2 {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
