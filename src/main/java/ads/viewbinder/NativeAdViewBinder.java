/*
 * Binds a Google Mobile Ads NativeAd into a caller-supplied set of views. The caller's root is
 * detached, wrapped in a new NativeAdView, and each present slot is filled from the ad and
 * registered as the matching asset view. setNativeAd runs last, once every asset view has been
 * assigned, and the wrapper is returned in place of the root.
 */
package ads.viewbinder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.matrixad.ui.nativead.MatrixSponsoredView;

import adview.NativeAdViews;
import adview.UnifiedNativeAd;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class NativeAdViewBinder implements UnifiedNativeAd {

    public final NativeAd ad;

    public NativeAdViewBinder(NativeAd ad) {
        this.ad = ad;
    }

    @Override
    public View createView(NativeAdViews views) {
        Context context = views.rootView.getContext();

        // Detaching is required before addView below, which throws if the root still has a parent.
        if (views.rootView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) views.rootView.getParent();
            parent.removeView(views.rootView);
        }

        NativeAdView view = new NativeAdView(context);
        view.addView(views.rootView);

        // Shows the label over the placeholder and clears the AdChoices container, because nothing
        // is added to it here.
        if (views.sponsoredView != null) {
            MatrixSponsoredView sponsoredView = views.sponsoredView;
            sponsoredView.labelView.setVisibility(View.VISIBLE);
            sponsoredView.placeholderView.setVisibility(View.GONE);
            sponsoredView.adChoicesContainer.removeAllViews();
        }

        // The same MediaView is placed inside the caller's slot and also registered on the
        // wrapper.
        if (views.mediaView != null) {
            MediaView mediaView = new MediaView(context);
            views.mediaView.setMediaView(mediaView);
            view.setMediaView(mediaView);
        }

        if (views.headlineView != null) {
            String headline = this.ad.getHeadline();
            views.headlineView.setText(headline);
            view.setHeadlineView(views.headlineView);
        }

        if (views.bodyView != null) {
            String body = this.ad.getBody();
            views.bodyView.setText(body);
            view.setBodyView(views.bodyView);
        }

        if (views.callToActionButton != null) {
            String callToAction = this.ad.getCallToAction();
            views.callToActionButton.setText(callToAction);
            view.setCallToActionView(views.callToActionButton);
        }

        // The icon falls back to the ad's first image when there is no icon; for example, no icon
        // and images [a, b] uses a. When both are missing, the slot is hidden.
        if (views.iconView != null) {
            NativeAd.Image icon = this.ad.getIcon();
            if (null == icon) {
                List<NativeAd.Image> images = this.ad.getImages();
                if (null != images && images.size() > 0) {
                    icon = images.get(0);
                }
            }

            if (icon == null) {
                views.iconView.setVisibility(View.GONE);
            } else {
                ImageView iconView = new ImageView(context);
                // FIT_CENTER scales the drawable to fit inside the view without cropping.
                iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iconView.setImageDrawable(icon.getDrawable());

                views.iconView.setMediaView(iconView);
                view.setIconView(iconView);
            }
        }

        view.setNativeAd(this.ad);
        return view;
    }
}
