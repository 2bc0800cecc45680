// Stand-in for Audience Network (com.facebook.ads.NativeAdListener): native load events.
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
