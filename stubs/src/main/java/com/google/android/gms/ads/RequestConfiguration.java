// Stand-in for play-services-ads (com.google.android.gms.ads.RequestConfiguration): the global
// request settings, of which the app sets only the test-device ids.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Has a public constructor in place of the real class's Builder, and reads back only the
 * test-device ids.
 */
public class RequestConfiguration {
    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds == null ? new ArrayList<>() : testDeviceIds;
    }

    public List<String> getTestDeviceIds() {
        return new ArrayList<>(testDeviceIds);
    }
}
