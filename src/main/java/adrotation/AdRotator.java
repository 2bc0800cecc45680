/*
 * Holds what the trigger button needs to show one ad per tap, and shows it. The load listeners
 * call showInterstitial, showAppWall or showNative once their ad fills, or complete with a null
 * type when none fills. Each show method dismisses the loading dialog and takes the stored ad out
 * of its field. It then calls complete when the full-screen ad closes or the native dialog is
 * dismissed, and complete marks the tap's AdShowRequest with the type that was shown.
 */
package adrotation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adevents.AdEventListener;
import adtype.AdType;
import adview.UnifiedNativeAd;
import app.ads.NativeAdView;
import app.ads2.AdPlacement;
import app.ads4.AdTriggerDialog;
import appwall.AppWallAd;
import appwall.AppWallStyle;
import interstitial.InterstitialAdHelper;
import nativelayout.NativeLayoutBuilder;

/**
 * The trigger button's settings and state: the show mode (see TriggerAdTypes), the placements per
 * ad type in rotation order, the type shown last, and the ads loaded for each type.
 */
public class AdRotator {
    public final Context context;
    public int mode;
    /**
     * A LinkedHashMap keeps the types in the order they were put in, and that order is the
     * rotation order.
     */
    public Map<AdType, List<AdPlacement>> adUnitsByType = new LinkedHashMap<>();
    public AdType currentType;
    public InterstitialAdHelper interstitialAd;
    public UnifiedNativeAd nativeAd;
    public AppWallAd appWallAd;
    public AppWallStyle appWallSettings;

    public AdRotator(Context context) {
        this.context = context;
    }

    /**
     * A type with no configured placements gets a new empty list, which is not stored, so adding
     * to it changes nothing in the map.
     */
    public List<AdPlacement> getAdUnits(AdType type) {
        List<AdPlacement> units = adUnitsByType.get(type);
        return units == null ? new ArrayList<>() : units;
    }

    public void complete(AdType type, Activity activity, AdShowRequest request) {
        request.shownType = type;
        request.completed = true;
    }

    public void showInterstitial(Activity activity, AdShowRequest request, Dialog dialog) {
        InterstitialAdHelper ad = interstitialAd;
        // The field is cleared before the ad is shown, so this rotator never hands out the same
        // loaded ad twice.
        interstitialAd = null;
        showFullScreen(ad, AdType.INTERSTITIAL, activity, request, dialog);
    }

    public void showAppWall(Activity activity, AdShowRequest request, Dialog dialog) {
        AppWallAd ad = appWallAd;
        appWallAd = null;
        showFullScreen(ad, AdType.APP_WALL, activity, request, dialog);
    }

    private void showFullScreen(InterstitialAdHelper ad, final AdType type, final Activity activity, final AdShowRequest request, Dialog dialog) {
        dialog.dismiss();
        // This replaces any listener the ad already had. The request completes only when the
        // full-screen ad closes, not when it opens.
        ad.adListener = new AdEventListener() {
            @Override
            public void onAdClosed() {
                complete(type, activity, request);
            }
        };
        ad.show(activity);
    }

    public void showNative(final Activity activity, final AdShowRequest request, Dialog dialog) {
        dialog.dismiss();
        AdTriggerDialog triggerDialog = new AdTriggerDialog(activity);
        NativeAdView adView = new NativeAdView(activity);
        adView.setNativeContentView(new NativeLayoutBuilder(activity, 3).build());
        adView.setUnifiedNativeAd(nativeAd);
        nativeAd = null;
        triggerDialog.contentFrame.addView(adView);
        triggerDialog.setOnDismissListener(d -> complete(AdType.NATIVE, activity, request));
        triggerDialog.show();
    }
}
