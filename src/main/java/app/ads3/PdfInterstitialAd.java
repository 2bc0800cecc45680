/*
 * Singleton whose showAd starts loading a fresh interstitial for the activity in activityRef and
 * keeps the helper in interstitialAd, so activityRef must be set before the call. A main-looper
 * Handler is created lazily on first access, and InterstitialRunnable wraps the showAd call.
 */
package app.ads3;

import android.app.Activity;
import android.os.Handler;

import ads.AdUnitIds;
import app.ads2.AdUnitParser;
import interstitial.InterstitialAdHelper;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.lang.ref.WeakReference;

public final class PdfInterstitialAd {

    public static final NoOpHolder holder = null;

    public static final PdfInterstitialAd instance = new PdfInterstitialAd();

    public final Lazy<Handler> handler = LazyKt.lazy(MainHandlerFactory.INSTANCE);

    public WeakReference<Activity> activityRef;

    public InterstitialAdHelper interstitialAd;

    public static final class NoOpHolder {
    }

    public final void showAd() {
        // A null or already cleared weak reference makes the call do nothing.
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return;
        }

        InterstitialAdHelper helper = new InterstitialAdHelper(activity);
        helper.adUnits = AdUnitParser.parse(AdUnitIds.get("sample_pdf_interstitial_exit_pdf_ad_unit"));
        helper.loader.load();
        interstitialAd = helper;
    }
}
