// Stand-in for play-services-ads (com.google.android.gms.ads.FullScreenContentCallback): full-screen ad events.
package com.google.android.gms.ads;

/**
 * Lacks the real callback's impression and click events.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
