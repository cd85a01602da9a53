// Stand-in for play-services-ads RequestConfiguration (not served): the settings ad requests are made with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers build this with a public constructor and read public fields, unlike the SDK class, which
 * callers get from its Builder.
 */
public class RequestConfiguration {
    public enum PublisherPrivacyPersonalizationState {
        DEFAULT,
        ENABLED,
        DISABLED
    }

    /** tagForChildDirectedTreatment, -1 = unspecified. */
    public final int a;
    /** tagForUnderAgeOfConsent, -1 = unspecified. */
    public final int b;
    /** null = unspecified. */
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;
    public final PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds, PublisherPrivacyPersonalizationState personalizationState) {
        this.a = tagForChildDirectedTreatment;
        this.b = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
        this.publisherPrivacyPersonalizationState = personalizationState;
    }
}
