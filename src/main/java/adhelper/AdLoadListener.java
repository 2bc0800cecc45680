/*
 * Turns a loaded native ad into a view for the splash screen. When a loader fills, bindView wraps
 * the ad in a NativeAdView that uses the large native layout, then passes that view to the
 * callback, which decides where it is placed.
 */
package adhelper;

import android.app.Activity;
import android.view.View;

import com.spdfreader.pdfviewer.R;

import adview.UnifiedAdLoadedListener;
import adview.UnifiedNativeAd;
import app.ads.NativeAdView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the splash screen's native ad into its layout and passes the view to the callback.
 */
public final class AdLoadListener implements UnifiedAdLoadedListener {
    public final Activity activity;
    public final Function1<? super View, Unit> callback;

    public AdLoadListener(Activity activity, Function1<? super View, Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void bindView(UnifiedNativeAd ad) {
        NativeAdView adView = new NativeAdView(activity);
        adView.setNativeContentView(R.layout.ad_native_large);
        adView.setUnifiedNativeAd(ad);
        callback.invoke(adView);
    }
}
