package ads;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ads.AdLoaderManager;
import app.ads.NativeAdView;
import app.ads2.AdUnitProvider;
import com.android.matrixad.ui.nativead.MatrixMediaView;
import com.android.matrixad.ui.nativead.MatrixSponsoredView;
import com.spdfreader.pdfviewer.R;

import banner.BannerAdView;

import app.ads.provider.mk;

import cloud.CloudClient;

import appopen.AppOpenAdConfig;
import appopen.AppOpenAdManager;

import listitem.LinearItemConfig;

import listener.AdEventListener;

import adsize.AdSizes;

import ui.visibility.ViewDefaults;
import ui.visibility.ViewVisibilityToggle;

import nativeview.NativeAdViews;

import wg.f_2;

import x7.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Static helpers that attach ads to caller-owned containers. Call initAds first, because every
 * method reads CloudClient.instance.
 */
public final class AdHelper {

    /**
     * Shows a banner ad in the given ViewGroup.
     */
    public static void showBannerAd(final ViewGroup container, String adKey) {
        // With ads disabled, the container is hidden so it takes no space.
        if (!CloudClient.instance.enabled) {
            container.setVisibility(View.GONE);
            return;
        }
        // A container with children already holds an ad. Returning here stops repeated calls from
        // stacking a second banner.
        if (container.getChildCount() > 0) {
            return;
        }
        BannerAdView bannerAdView = new BannerAdView(container.getContext());
        bannerAdView.setAdUnits(AdUnitProvider.getAdUnits(adKey));
        bannerAdView.setAdsSize(AdSizes.BANNER);
        // The container's visibility follows the load result: hidden on failure, shown on success.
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
        bannerAdView.adLoader.load();
    }

    /**
     * Shows a native ad using the simple "home empty" layout.
     */
    public static void showNativeAd(ViewGroup container, String adKey) {
        // Unlike the banner path, disabled ads leave the container's visibility unchanged here.
        if (container.getChildCount() != 0 || !CloudClient.instance.enabled) {
            return;
        }
        // Not attached to the container; the inflated view only supplies the child views that refs
        // points at.
        View adView = LayoutInflater.from(container.getContext()).inflate(R.layout.native_home_empty, container, false);
        NativeAdViews refs = new NativeAdViews(adView, null);

        int iconId = R.id.ad_matrix_native_icon;
        View icon = adView.findViewById(iconId);
        // If the layout lacks the icon view, refs.icon stays unset.
        if (icon != null) refs.icon = (MatrixMediaView) icon;

        int headlineId = R.id.ad_matrix_native_headline;
        View headline = adView.findViewById(headlineId);
        if (icon != null) refs.headline = (TextView) headline;

        int bodyId = R.id.ad_matrix_native_body;
        View body = adView.findViewById(bodyId);
        if (body != null) refs.body = (TextView) body;

        int cdaId = R.id.ad_matrix_native_call_to_action;
        View callToAction = adView.findViewById(cdaId);
        if (body != null) refs.callToAction = (Button) callToAction;

        int containerId = R.id.ad_matrix_native_media_container;
        View mediaContainer = adView.findViewById(containerId);
        if (body != null) refs.mediaContainer = (MatrixMediaView) mediaContainer;

        int sponsoredId = R.id.ad_matrix_native_sponsored_layout;
        View sponsored = adView.findViewById(sponsoredId);
        // If the layout lacks a sponsored view, refs.sponsored stays unset.
        if (sponsored != null) refs.sponsored = (MatrixSponsoredView) sponsored;

        int defaultValue = ViewDefaults.DEFAULT_VALUE;
        container.removeAllViews();

        if (!CloudClient.instance.enabled) {
            return;
        }

        // Load the ad
        NativeAdView nativeAdView = new NativeAdView(container.getContext());
        nativeAdView.setAdUnits(AdUnitProvider.getAdUnits(adKey));
        nativeAdView.setAutoRefreshInSecond(0);
        nativeAdView.setNativeContentView(refs);
        nativeAdView.setAdListener(new ViewVisibilityToggle(true, nativeAdView));
        // Loading starts before the view is added to the container.
        nativeAdView.loadAds();
        container.addView(nativeAdView);
    }

    /**
     * Shows a native ad with a custom layout.
     */
    public static void loadNativeAdWithLayout(final ViewGroup container, String adKey, final int layoutRes) {
        if (container.getChildCount() > 0) {
            return;
        }
        container.removeAllViews();
        if (CloudClient.instance.enabled) {
            // The layout is added before loading starts. The container then has a child at once,
            // so a repeat call returns early even while the load is pending.
            View adView = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
            container.addView(adView);

            AdLoaderManager loaderManager = new AdLoaderManager(container.getContext());
            loaderManager.adUnits = AdUnitProvider.getAdUnits(adKey);
            loaderManager.adLoadedListener = new NativeAdBinder(container, layoutRes);
            // Only failure is handled here, so a successful load leaves the container's visibility
            // as it was.
            loaderManager.adListener = new AdEventListener() {
                @Override
                public void onAdFailedToLoad() {
                    container.setVisibility(View.GONE);
                }
            };
            loaderManager.adLoader.load();
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public static void showSearchNativeAd(ViewGroup container) {
        loadNativeAdWithLayout(container, AdUnitIds.get("sample_pdf_native_search_ad_unit"), R.layout.native_search_item);
    }

    // -------------------------------------------------------------------------
    // Linear item builder
    // -------------------------------------------------------------------------

    public static List<LinearItemConfig> buildLinearItems(android.content.Context context) {
        // Enough rows to fill the screen, plus two. Example: 64dp at density 2.0 is 128px; a
        // 1920px screen gives 1920 / 128 = 15, plus 2 = 17. Any fraction is truncated.
        float itemHeightPx = (float) dpToPx(context, 64.0f);
        float screenHeightPx = (float) context.getResources().getDisplayMetrics().heightPixels;
        int itemCount = (int) ((screenHeightPx / itemHeightPx) + 2.0f);
        LinearItemConfig config = new LinearItemConfig(context, R.layout.native_home_linear_item_holder, R.layout.native_home_linear_item, itemCount);
        // One column, so itemCount is also the number of rows.
        config.spanCount = 1;
        return f_2.b(config);
    }

    // -------------------------------------------------------------------------
    // Initialization
    // -------------------------------------------------------------------------

    public static void initAds(Application application, List<? extends Class<?>> list) {
        // Must run before any show method, because it assigns AdPreferences.instance and
        // CloudClient.instance.
        ArrayList arrayList = new ArrayList();
        List listOf = f_2.b("8FCCA6D1C34B549D1A680FDCD1EB7FA8");
        arrayList.clear();
        arrayList.addAll(listOf);

        p_2 config = new p_2(-1, -1, null, arrayList);
        mk sdk = mk.a();

        Objects.requireNonNull(sdk);
        p_2 old;
        // Reading the previous value and storing the new config both happen under the sdk.b lock,
        // as one step.
        synchronized (sdk.b) {
            old = sdk.f;
            sdk.f = config;
            if (sdk.c != null) {
                Objects.requireNonNull(old);
            }
        }

        AdPreferences.instance = new AdPreferences(application);
        CloudClient.instance = new CloudClient(application);

        new AppOpenAdManager(application, new AppOpenAdConfig(
                AdUnitIds.get("sample_pdf_app_open_ad_unit"),
                f_2.b("com.example.pdf.viewer"),
                list
        ));
    }

    public static int dpToPx(android.content.Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel.
        // Example: 3dp at density 1.5 is 4.5, plus 0.5 is 5.0, which gives 5.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
