/*
 * Loads one AdMob native ad for the placement's unit id. The filled ad is wrapped in a view binder
 * and passed to deliver, a load error calls fail, and a click is forwarded through clicked, so the
 * registry's listener hears of all three.
 */
package app.adloader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import ads.viewbinder.NativeAdViewBinder;

/**
 * AdMob native loader.
 */
public class AdMobNativeLoader extends NativeAdBase {
    public AdMobNativeLoader(Context context) {
        super(context);
    }

    @Override
    public void loadAd() {
        // placement must be set before loadAd is called, because its id is read here.
        new com.google.android.gms.ads.AdLoader.Builder(context, placement.placementId)
                .forNativeAd(ad -> deliver(new NativeAdViewBinder(ad)))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        fail();
                    }

                    @Override
                    public void onAdClicked() {
                        clicked();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
