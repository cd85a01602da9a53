// Stand-in for UMP's ConsentInformation.PrivacyOptionsRequirementStatus (the consent SDK is not served).
package consent;

public enum PrivacyOptionsStatus {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}
