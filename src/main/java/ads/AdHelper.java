/*
 * Attaches banner and native ads to caller-owned ViewGroups and sets up the ad SDK at startup.
 * initAds loads ad unit IDs, sets the Mobile Ads request configuration and assigns the
 * AdPreferences and AdsConfig singletons, and the show methods read AdsConfig.instance.adsEnabled.
 * Every show method returns early when the container already has a child, so repeated calls do not
 * stack ads. Ad unit keys go through AdUnitParser.parse. On a failed banner or custom-layout load,
 * the container is hidden. buildLinearItems and dpToPx size a single list ad spec from the screen
 * height.
 */
package ads;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ads.AdLoaderManager;
import app.ads.NativeAdView;
import app.ads2.AdUnitParser;
import com.android.matrixad.ui.nativead.MatrixMediaView;
import com.android.matrixad.ui.nativead.MatrixSponsoredView;
import com.spdfreader.pdfviewer.R;

import banner.BannerAdView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import config.AdsConfig;

import appopen.AppOpenAdConfig;
import appopen.AppOpenAdManager;

import adconfig.RecycleAdSpec;

import adevents.AdEventListener;

import adsize.AdSizes;

import ui.visibility.ViewDefaults;
import ui.visibility.ViewVisibilityToggle;

import adview.NativeAdViews;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that attach ads to caller-owned containers. Call initAds first, because every
 * method reads AdsConfig.instance.
 */
public final class AdHelper {

    /**
     * Shows a banner ad in the given ViewGroup.
     */
    public static void showBannerAd(final ViewGroup container, String adKey) {
        // With ads disabled the container is hidden rather than left empty. This check runs before
        // the child check, so a filled container is hidden too.
        if (!AdsConfig.instance.adsEnabled) {
            container.setVisibility(View.GONE);
            return;
        }
        // Any existing child counts as a banner already in place, so a repeat call loads nothing
        // new.
        if (container.getChildCount() > 0) {
            return;
        }
        BannerAdView bannerAdView = new BannerAdView(container.getContext());
        bannerAdView.setAdUnits(AdUnitParser.parse(adKey));
        bannerAdView.setAdsSize(AdSizes.BANNER);
        // The container is shown only once an ad loads and hidden on failure, so its visibility
        // follows the latest load result.
        bannerAdView.setAdListener(new AdEventListener() {
            @Override
            public void onAdFailedToLoad() {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }
        });
        container.addView(bannerAdView);
        // Loading starts through the banner's adLoader field only after units, size and listener
        // are set and the view is attached.
        bannerAdView.adLoader.load();
    }

    /**
     * Shows a native ad using the simple "home empty" layout.
     */
    public static void showNativeAd(ViewGroup container, String adKey) {
        // Unlike showBannerAd, a disabled-ads call returns here without hiding the container, and
        // a container with any child is left untouched.
        if (container.getChildCount() != 0 || !AdsConfig.instance.adsEnabled) {
            return;
        }
        // The layout is inflated with attachToRoot false and is never added to the container. It
        // only supplies the views that refs hands to the native ad view.
        View adView = LayoutInflater.from(container.getContext()).inflate(R.layout.native_home_empty, container, false);
        // Each lookup below assigns its refs field only when the layout has that view, so a layout
        // missing a view leaves the field unset instead of failing the cast.
        NativeAdViews refs = new NativeAdViews(adView, null);

        int iconId = R.id.ad_matrix_native_icon;
        View icon = adView.findViewById(iconId);
        // If the layout lacks the icon view, refs.iconView stays unset.
        if (icon != null) refs.iconView = (MatrixMediaView) icon;

        int headlineId = R.id.ad_matrix_native_headline;
        View headline = adView.findViewById(headlineId);
        if (headline != null) refs.headlineView = (TextView) headline;

        int bodyId = R.id.ad_matrix_native_body;
        View body = adView.findViewById(bodyId);
        if (body != null) refs.bodyView = (TextView) body;

        int cdaId = R.id.ad_matrix_native_call_to_action;
        View callToAction = adView.findViewById(cdaId);
        if (callToAction != null) refs.callToActionButton = (Button) callToAction;

        int containerId = R.id.ad_matrix_native_media_container;
        View mediaContainer = adView.findViewById(containerId);
        if (mediaContainer != null) refs.mediaView = (MatrixMediaView) mediaContainer;

        int sponsoredId = R.id.ad_matrix_native_sponsored_layout;
        View sponsored = adView.findViewById(sponsoredId);
        // If the layout lacks a sponsored view, refs.sponsoredView stays unset.
        if (sponsored != null) refs.sponsoredView = (MatrixSponsoredView) sponsored;

        int defaultValue = ViewDefaults.DEFAULT_VALUE;
        container.removeAllViews();

        if (!AdsConfig.instance.adsEnabled) {
            return;
        }

        // Load the ad
        NativeAdView nativeAdView = new NativeAdView(container.getContext());
        nativeAdView.setAdUnits(AdUnitParser.parse(adKey));
        nativeAdView.setAutoRefreshInSecond(0);
        nativeAdView.setNativeContentView(refs);
        nativeAdView.setAdListener(new ViewVisibilityToggle(true, nativeAdView));
        nativeAdView.loadAds();
        container.addView(nativeAdView);
    }

    /**
     * Shows a native ad with a custom layout.
     */
    public static void loadNativeAdWithLayout(final ViewGroup container, String adKey, final int layoutRes) {
        // A container with any child is treated as filled, so nothing is inflated or loaded again.
        if (container.getChildCount() > 0) {
            return;
        }
        container.removeAllViews();
        if (AdsConfig.instance.adsEnabled) {
            // The layout is inflated with attachToRoot false and then added once by addView,
            // before any ad has loaded.
            View adView = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
            container.addView(adView);

            AdLoaderManager loaderManager = new AdLoaderManager(container.getContext());
            loaderManager.adUnits = AdUnitParser.parse(adKey);
            // NativeAdBinder gets the container and the same layout resource that was inflated
            // above for handling the loaded ad.
            loaderManager.adLoadedListener = new NativeAdBinder(container, layoutRes);
            loaderManager.adListener = new AdEventListener() {
                @Override
                public void onAdFailedToLoad() {
                    container.setVisibility(View.GONE);
                }
            };
            // Loading begins only after the units and both listeners are set on the manager.
            loaderManager.adHolder.start();
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public static void showSearchNativeAd(ViewGroup container) {
        // Looks up the search ad unit by key at call time and reuses loadNativeAdWithLayout's
        // handling of filled containers and disabled ads.
        loadNativeAdWithLayout(container, AdUnitIds.get("sample_pdf_native_search_ad_unit"), R.layout.native_search_item);
    }

    // -------------------------------------------------------------------------
    // Linear item builder
    // -------------------------------------------------------------------------

    public static List<RecycleAdSpec> buildLinearItems(android.content.Context context) {
        // Enough 64dp rows to fill the screen height, plus two. At density 2.0 a row is 128px, so
        // a 1920px screen gives 1920/128 + 2 = 17 items.
        float itemHeightPx = (float) dpToPx(context, 64.0f);
        float screenHeightPx = (float) context.getResources().getDisplayMetrics().heightPixels;
        int itemCount = (int) ((screenHeightPx / itemHeightPx) + 2.0f);
        RecycleAdSpec config = new RecycleAdSpec(context, R.layout.native_home_linear_item_holder, R.layout.native_home_linear_item, itemCount);
        config.spanSize = 1;
        return CollectionsKt.listOf(config);
    }

    // -------------------------------------------------------------------------
    // Initialization
    // -------------------------------------------------------------------------

    public static void initAds(Application application, List<? extends Class<?>> list) {
        // Must run before any show method, because it assigns AdPreferences.instance and
        // AdsConfig.instance.
        AdUnitIds.load(application);
        ArrayList arrayList = new ArrayList();
        // This single device identifier is copied into arrayList, which the request configuration
        // receives as its test device ID list.
        List listOf = CollectionsKt.listOf("8FCCA6D1C34B549D1A680FDCD1EB7FA8");
        arrayList.clear();
        arrayList.addAll(listOf);

        // -1 leaves the child-directed and under-age-of-consent tags unspecified, and null sets no
        // maximum ad content rating.
        RequestConfiguration config = new RequestConfiguration(-1, -1, null, arrayList);
        MobileAds.setRequestConfiguration(config);

        AdPreferences.instance = new AdPreferences(application);
        AdsConfig.instance = new AdsConfig(application);

        // The app-open manager gets the app-open ad unit, one package name and the caller's class
        // list.
        new AppOpenAdManager(application, new AppOpenAdConfig(
                AdUnitIds.get("sample_pdf_app_open_ad_unit"),
                CollectionsKt.listOf("com.example.pdf.viewer"),
                list
        ));
    }

    public static int dpToPx(android.content.Context context, float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 10dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
