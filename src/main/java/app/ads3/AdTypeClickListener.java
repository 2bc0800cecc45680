/*
 * Click handler that picks which ad format to show from an AdRotator's mode and records it as the
 * rotator's current type. It then shows a LoadingDialog and either shows an already loaded ad or
 * starts a load whose listener gets the activity, request and dialog. The shared INSTANCE does
 * nothing until config is set, and it only reacts to views whose context is an Activity. When
 * there is no type to pick, it passes a null type to config.complete and shows no dialog.
 */
package app.ads3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import adloading.AdLoadTask;
import adrotation.AdCallbackWrapper;
import adrotation.AdRotator;
import adrotation.AdShowRequest;
import adrotation.AppWallLoadListener;
import adrotation.InterstitialLoadListener;
import adrotation.NativeAdCallbackWrapper;
import adrotation.NativeLoadListener;
import adtype.AdType;
import app.ads.AdLoaderManager;
import app.ads4.LoadingDialog;
import appwall.AppWallAd;
import interstitial.InterstitialAdHelper;

import java.util.Arrays;
import java.util.List;

public final class AdTypeClickListener implements View.OnClickListener {

    public static final AdTypeClickListener INSTANCE = new AdTypeClickListener();

    /**
     * Must be set before any click arrives; while it is null, onClick returns without doing
     * anything.
     */
    public AdRotator config;

    @Override
    public void onClick(View view) {
        // A null view, or a view whose context is not itself an Activity, ends the click here.
        Context context = view == null ? null : view.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        AdRotator config = this.config;
        if (config == null) {
            return;
        }
        AdShowRequest request = new AdShowRequest();
        AdType currentType;
        // Mode 4 rotates through the configured types, modes 2 and 3 force interstitial and
        // native, and every other mode falls back to the app wall.
        if (config.mode == 4) {
            // Cycle to the ad type after the current one among the configured types.
            List<AdType> types = Arrays.asList(config.adUnitsByType.keySet().toArray(new AdType[0]));
            if (types.size() == 0) {
                currentType = null;
            } else {
                // indexOf gives -1 when the current type is absent, so rotation then starts at the
                // first type; with types [A, B, C] and current C, the index becomes 3 and wraps to
                // 0.
                int index = types.indexOf(config.currentType) + 1;
                if (index >= types.size()) {
                    index = 0;
                }
                currentType = types.get(index);
            }
        } else if (config.mode == 2) {
            currentType = AdType.INTERSTITIAL;
        } else if (config.mode == 3) {
            currentType = AdType.NATIVE;
        } else {
            currentType = AdType.APP_WALL;
        }
        if (currentType == null) {
            config.complete(null, activity, request);
            return;
        }
        // Stored before loading so the next mode-4 click moves on from this type.
        config.currentType = currentType;
        Dialog dialog = new LoadingDialog(activity);
        dialog.show();
        // Branches on the enum ordinal: 0 uses the interstitial helper, 1 the native loader, and
        // any other ordinal the app wall.
        switch (currentType.ordinal()) {
            case 0:
                InterstitialAdHelper interstitialAd = config.interstitialAd;
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    config.showInterstitial(activity, request, dialog);
                } else {
                    // The listener is built before the old helper is replaced, and the new helper
                    // gets its ad units and listener before load is called.
                    InterstitialLoadListener listener = new InterstitialLoadListener(config, activity, request, dialog);
                    config.interstitialAd = new InterstitialAdHelper(config.context);
                    config.interstitialAd.adUnits = config.getAdUnits(AdType.INTERSTITIAL);
                    config.interstitialAd.adListener = listener;
                    config.interstitialAd.loader.load();
                }
                return;
            case 1:
                // A cached native ad is shown with only a null check, while the interstitial and
                // app wall branches also require isLoaded.
                if (config.nativeAd != null) {
                    config.showNative(activity, request, dialog);
                } else {
                    NativeLoadListener listener = new NativeLoadListener(config, activity, request, dialog);
                    AdLoaderManager mgr = new AdLoaderManager(config.context);
                    mgr.adUnits = config.getAdUnits(AdType.NATIVE);
                    mgr.adLoadedListener = new NativeAdCallbackWrapper(config, listener);
                    mgr.adListener = new AdCallbackWrapper(config, listener);
                    mgr.adHolder.start();
                }
                return;
            default:
                AppWallAd appWallAd = config.appWallAd;
                if (appWallAd != null && appWallAd.isLoaded()) {
                    config.showAppWall(activity, request, dialog);
                } else {
                    AppWallLoadListener listener = new AppWallLoadListener(config, activity, request, dialog);
                    config.appWallAd = new AppWallAd(config.context);
                    config.appWallAd.adUnits = config.getAdUnits(AdType.APP_WALL);
                    AppWallAd loader = config.appWallAd;
                    loader.settings = config.appWallSettings;
                    loader.adListener = listener;
                    ((AdLoadTask) loader.loader).load();
                }
        }
    }
}
