// Stand-in for play-services-ads (com.google.android.gms.ads.MobileAds), not served on Maven Central:
// only the request configuration that the app sets.
package com.google.android.gms.ads;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, null);

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
