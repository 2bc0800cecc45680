/*
 * Loads an Audience Network native ad for the placement's id and reports the result through
 * NativeAdBase. A loaded ad is wrapped in a holder and delivered; an error calls fail.
 */
package app.adloader;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import ads.viewbinder.MultiRoleHolder;

/**
 * Audience Network native loader.
 */
public class AudienceNetworkNativeLoader extends NativeAdBase {
    public AudienceNetworkNativeLoader(Context context) {
        super(context);
    }

    @Override
    public void loadAd() {
        final NativeAd nativeAd = new NativeAd(context, placement.placementId);
        // The listener is attached before loadAd starts the request, so the result always has a
        // receiver.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                deliver(new MultiRoleHolder(nativeAd));
            }

            @Override
            public void onError(Ad ad, AdError error) {
                fail();
            }
        });
        nativeAd.loadAd();
    }
}
