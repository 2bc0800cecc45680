// Stand-in for play-services-ads (com.google.android.gms.ads.AdLoadCallback): full-screen ad load result.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
