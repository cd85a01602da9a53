// Stand-in for play-services-ads RequestConfiguration (not served): the settings ad requests are made with.
package b3;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    /** tagForChildDirectedTreatment, -1 = unspecified. */
    public final int a;
    /** tagForUnderAgeOfConsent, -1 = unspecified. */
    public final int b;
    /** maxAdContentRating, null = unspecified. */
    public final String c;
    /** testDeviceIds. */
    public final List<String> d;
    public final n_2 e;

    public o_2(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds, n_2 personalizationState) {
        this.a = tagForChildDirectedTreatment;
        this.b = tagForUnderAgeOfConsent;
        this.c = maxAdContentRating;
        this.d = new ArrayList<>(testDeviceIds);
        this.e = personalizationState;
    }
}
