// Stand-in for the consent SDK's (Google UMP, not served here) consent status values.
package app.consent;

public enum ConsentStatus {
    UNKNOWN, REQUIRED, NOT_REQUIRED, OBTAINED
}
