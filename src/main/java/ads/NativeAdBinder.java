/*
 * Renders a loaded native ad into a caller-supplied container when the ad loader calls bindView.
 * The binder holds the container and a layout resource. Each bindView call inflates a fresh copy
 * of that layout and switches it from its loading state to its ad state. It then gathers whichever
 * ad subviews the layout contains into a NativeAdViews holder, asks the ad to build its view from
 * that holder, and makes the result the container's only child.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.matrixad.ui.nativead.MatrixMediaView;
import com.android.matrixad.ui.nativead.MatrixSponsoredView;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

import adview.NativeAdViews;
import adview.UnifiedAdLoadedListener;
import adview.UnifiedNativeAd;

public final class NativeAdBinder implements UnifiedAdLoadedListener {

    /**
     * Target view group; each bind replaces all of its children.
     */
    public final ViewGroup container;
    /**
     * Layout resource inflated on every bind; the subview ids it contains decide which ad slots
     * get filled.
     */
    public final int layoutId;

    public NativeAdBinder(ViewGroup container, int layoutId) {
        this.container = container;
        this.layoutId = layoutId;
    }

    @Override
    public final void bindView(UnifiedNativeAd ad) {
        ViewGroup container =  this.container;
        int layoutId = this.layoutId;

        // Throws NullPointerException before inflation when the container is null.
        Intrinsics.checkNotNullParameter(container, "$this_addStaticNative");
        // attachToRoot is false, so the container's layout params apply but nothing is added until
        // the ad view is built below.
        View adLayoutLoader = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        View adNativeLoading = adLayoutLoader.findViewById(R.id.ad_matrix_native_loading);
        if (adNativeLoading != null) {
            adNativeLoading.setVisibility(View.GONE);
        }

        View adNative = adLayoutLoader.findViewById(R.id.ad_matrix_native);
        if (adNative != null) {
            adNative.setVisibility(View.VISIBLE);
        }

        // Ids missing from the layout leave the matching holder slot unset. A view whose type
        // differs from its cast throws ClassCastException.
        NativeAdViews adViewContainer = new NativeAdViews(adLayoutLoader, null);
        View adIcon = adLayoutLoader.findViewById(R.id.ad_matrix_native_icon);
        if (adIcon != null) {
            adViewContainer.iconView = ((MatrixMediaView) adIcon);
        }

        View adHeadline = adLayoutLoader.findViewById(R.id.ad_matrix_native_headline);
        if (adHeadline != null) {
            adViewContainer.headlineView = ((TextView) adHeadline);
        }

        View adBody = adLayoutLoader.findViewById(R.id.ad_matrix_native_body);
        if (adBody != null) {
            adViewContainer.bodyView = ((TextView) adBody);
        }

        View adCallToAction = adLayoutLoader.findViewById(R.id.ad_matrix_native_call_to_action);
        if (adCallToAction != null) {
            adViewContainer.callToActionButton = ((Button) adCallToAction);
        }

        View adMedia = adLayoutLoader.findViewById(R.id.ad_matrix_native_media_container);
        if (adMedia != null) {
            adViewContainer.mediaView = ((MatrixMediaView) adMedia);
        }

        View adSponsored = adLayoutLoader.findViewById(R.id.ad_matrix_native_sponsored_layout);
        if (adSponsored != null) {
            adViewContainer.sponsoredView = ((MatrixSponsoredView) adSponsored);
        }

        View adView = ad.createView(adViewContainer);
        // Clearing first ensures repeated binds show only the newest ad.
        container.removeAllViews();
        container.addView(adView);
    }
}
