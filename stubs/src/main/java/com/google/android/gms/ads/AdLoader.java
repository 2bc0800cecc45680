// Stand-in for play-services-ads (com.google.android.gms.ads.AdLoader): loads one native ad; a
// non-empty unit fills at once with the placeholder ad, an empty one fails as no fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import standin.PlaceholderFill;

/**
 * Unlike the real AdLoader, which loads over the network and reports later, it ignores the request
 * and calls its listeners inside loadAd; a unit PlaceholderFill.fills rejects fails as no fill.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (!PlaceholderFill.fills(adUnitId)) {
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
            return;
        }
        if (nativeListener != null) nativeListener.onNativeAdLoaded(NativeAd.placeholder());
        if (adListener != null) adListener.onAdLoaded();
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeListener, adListener);
        }
    }
}
