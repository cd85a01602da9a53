// Stand-in for play-services-ads RequestConfiguration.PublisherPrivacyPersonalizationState (not served).
package b3;

public enum n_2 {
    DEFAULT,
    ENABLED,
    DISABLED
}
