/*
 * A FrameLayout that shows one native ad inside a caller-supplied template. Callers set the ad
 * units, the listener, the refresh interval and the content layout, then call loadAds. loadAds
 * replaces any earlier AdLoaderManager with a new one and starts its registry. Loaded ads come
 * back through setUnifiedNativeAd. The ad and the template can arrive in either order: whichever
 * setter runs second builds the child view from both. Detaching from the window destroys the
 * current manager.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.spdfreader.pdfviewer.R;

import java.util.Collections;
import java.util.List;

import app.ads2.AdPlacement;

import app.ads2.AdUnitParser;

import adevents.AdEventListener;

import adview.NativeAdViews;
import adview.UnifiedNativeAd;

public class NativeAdView extends FrameLayout {
    public AdLoaderManager adLoaderManager;
    public AdEventListener adListener;
    public List<AdPlacement> adUnits;
    public int autoRefreshSeconds;
    public NativeAdViews nativeAdViews;
    public UnifiedNativeAd unifiedNativeAd;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The manager is null until loadAds has run with ad units set, so detaching before that
        // does nothing.
        if (adLoaderManager != null) {
            adLoaderManager.destroy();
        }
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnit(AdPlacement adUnit) {
        setAdUnits(Collections.singletonList(adUnit));
    }

    public void setAdUnits(List<AdPlacement> adUnits) {
        this.adUnits = adUnits;
    }

    /**
     * The string's format is whatever AdUnitParser.parse accepts; the parsed list replaces any
     * earlier units.
     */
    public void setAdsUnits(String units) {
        setAdUnits(AdUnitParser.parse(units));
    }

    public void setAutoRefreshInSecond(int seconds) {
        this.autoRefreshSeconds = seconds;
    }

    public void loadAds() {
        // Without ad units there is nothing to load, so the call is a no-op and any existing
        // manager keeps running.
        if (adUnits != null) {
            if (adLoaderManager != null) {
                // The previous manager's ad is destroyed before it is replaced, so only one
                // manager's loader stays alive per view.
                adLoaderManager.destroy();
            }
            adLoaderManager = new AdLoaderManager(getContext());
            adLoaderManager.adUnits = adUnits;
            adLoaderManager.adListener = adListener;
            adLoaderManager.autoRefreshSeconds = autoRefreshSeconds;
            // isShown also checks that every ancestor is visible and attached, so the ad counts as
            // visible only when the whole chain is showing.
            adLoaderManager.visibilityChecker = () -> (NativeAdView.this.isShown()) && getVisibility() == VISIBLE;
            adLoaderManager.adLoadedListener = input -> setUnifiedNativeAd(input);
            // All settings are assigned before start(); AdLoaderManager then copies them onto each
            // loader it creates.
            adLoaderManager.adHolder.start();
        }
    }


    public void setNativeContentView(int layoutResId) {
        // The layout is inflated against this view so it gets matching layout params, but it is
        // not attached; it is added later through createView.
        setNativeContentView(LayoutInflater.from(getContext())
                .inflate(layoutResId, this, false));
    }

    public void setNativeContentView(View layout) {
        if (layout == null) return;
        NativeAdViews nativeAdViews = new NativeAdViews(layout, null);
        // findViewById returns null for any id the layout lacks, so a template may omit slots such
        // as the icon or the media container.
        nativeAdViews.iconView = layout.findViewById(R.id.ad_matrix_native_icon);
        nativeAdViews.headlineView = layout.findViewById(R.id.ad_matrix_native_headline);
        nativeAdViews.bodyView = layout.findViewById(R.id.ad_matrix_native_body);
        nativeAdViews.callToActionButton = layout.findViewById(R.id.ad_matrix_native_call_to_action);
        nativeAdViews.mediaView = layout.findViewById(R.id.ad_matrix_native_media_container);
        nativeAdViews.sponsoredView = layout.findViewById(R.id.ad_matrix_native_sponsored_layout);
        setNativeContentView(nativeAdViews);
    }

    public void setUnifiedNativeAd(UnifiedNativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
        // Children are cleared even when the new ad is null, so passing null empties the view.
        removeAllViews();
        if (this.unifiedNativeAd != null && nativeAdViews != null) {
            addView(this.unifiedNativeAd.createView(nativeAdViews));
        }
    }

    public void setNativeContentView(NativeAdViews nativeAdViews) {
        // A null template is ignored and the previous template and child view stay in place.
        if (nativeAdViews == null) return;
        this.nativeAdViews = nativeAdViews;
        removeAllViews();
        if (unifiedNativeAd != null && this.nativeAdViews != null) {
            addView(unifiedNativeAd.createView(this.nativeAdViews));
        }
    }
}
