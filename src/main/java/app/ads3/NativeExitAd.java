/*
 * Builds a native exit-ad dialog for the activity in the constructor. It parses ad units from a
 * stored id, fills a NativeAdView with a NativeLayoutBuilder layout and starts loading it. That
 * view then replaces whatever the dialog's ad container held. ExitAdListener links the dialog back
 * to this object so that it can finish the activity.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;

import ads.AdUnitIds;
import app.ads2.AdUnitParser;
import app.ads.NativeAdView;
import config.AdsConfig;
import exitad.ExitAdDialog;
import exitad.ExitAdViewListener;
import nativelayout.NativeLayoutBuilder;

public final class NativeExitAd {

    public final Activity activity;
    public ExitAdDialog adView;

    public NativeExitAd(Activity activity) {
        this.activity = activity;
        // When ads are disabled the constructor stops here, so adView stays null and nothing is
        // loaded.
        if (!AdsConfig.instance.adsEnabled) {
            return;
        }
        ExitAdDialog dialog = new ExitAdDialog(activity);
        dialog.adUnits = AdUnitParser.parse(AdUnitIds.get("sample_pdf_native_exit_ad_unit"));
        dialog.callback = new ExitAdListener(dialog, this);
        NativeAdView nativeAdView = new NativeAdView(dialog.getContext());
        nativeAdView.setAdUnits(dialog.adUnits);
        Context context = dialog.hostContext;
        nativeAdView.setNativeContentView(new NativeLayoutBuilder(context, 3).build());
        nativeAdView.setAdListener(new ExitAdViewListener(dialog));
        nativeAdView.loadAds();
        dialog.adContainer.removeAllViews();
        dialog.adContainer.addView(nativeAdView);
        adView = dialog;
    }
}
