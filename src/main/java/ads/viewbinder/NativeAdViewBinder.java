package ads.viewbinder;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.matrixad.ui.nativead.MatrixSponsoredView;

import adbinding.NativeAdViews;
import adbinding.UnifiedNativeAd;

import admob.AdMobMediaView;
import admob.AdMobNativeAd;
import admob.AdMobNativeAdView;

import adsinternal.NativeAdImpl;

import java.util.List;

import logging.AdLogger;

/**
 * Wraps the caller's layout in an AdMob native view. Each asset slot is filled only when it exists
 * in views.
 */
public class NativeAdViewBinder implements UnifiedNativeAd {

    public final AdMobNativeAd ad;

    public NativeAdViewBinder(AdMobNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public View createView(NativeAdViews views) {
        Context context = views.rootView.getContext();

        // A view can have only one parent. Detaching rootView first lets addView below succeed
        // when the layout already sits in another container.
        if (views.rootView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) views.rootView.getParent();
            parent.removeView(views.rootView);
        }

        AdMobNativeAdView view = new AdMobNativeAdView(context);
        view.addView(views.rootView);

        // Shows the label and hides the placeholder. The AdChoices container is emptied so nothing
        // added to it before stays.
        if (views.sponsoredView != null) {
            MatrixSponsoredView sponsoredView = views.sponsoredView;
            sponsoredView.labelView.setVisibility(View.VISIBLE);
            sponsoredView.placeholderView.setVisibility(View.GONE);
            sponsoredView.adChoicesContainer.removeAllViews();
        }

        if (views.mediaView != null) {
            AdMobMediaView mediaView = new AdMobMediaView(context);
            views.mediaView.setMediaView(mediaView);
            view.setMediaView(mediaView);
        }

        // Every text field casts ad to NativeAdImpl, so this binder only works with that
        // implementation. A RemoteException from the delegate is logged and leaves the text null.
        if (views.headlineView != null) {
            NativeAdImpl impl = (NativeAdImpl) this.ad;
            String headline;
            try {
                headline = impl.delegate.getHeadline();
            } catch (RemoteException e) {
                AdLogger.error("", e);
                headline = null;
            }
            views.headlineView.setText(headline);
            view.setHeadlineView(views.headlineView);
        }

        if (views.bodyView != null) {
            NativeAdImpl impl = (NativeAdImpl) this.ad;
            String body;
            try {
                body = impl.delegate.getBody();
            } catch (RemoteException e) {
                AdLogger.error("", e);
                body = null;
            }
            views.bodyView.setText(body);
            view.setBodyView(views.bodyView);
        }

        if (views.callToActionButton != null) {
            NativeAdImpl impl = (NativeAdImpl) this.ad;
            String callToAction = null;
            try {
                callToAction = impl.delegate.getCallToAction();
            } catch (RemoteException e) {
                AdLogger.error("", e);
            }
            views.callToActionButton.setText(callToAction);
            view.setCallToActionView(views.callToActionButton);
        }

        if (views.iconView != null) {
            NativeAdImpl ad = ((NativeAdImpl)(this.ad));
            AdMobNativeAd.AdImage icon = ad.icon;
            // Falls back to the first entry of images when no icon is set. A null or empty list
            // keeps icon null.
            if (null == icon) {
                List<AdMobNativeAd.AdImage> images = ((NativeAdImpl)(this.ad)).images;
                if (null != images && images.size() > 0) {
                    icon = ((NativeAdImpl)(this.ad)).images.get(0);
                }
            }

            // With no image at all, the icon slot is hidden rather than left blank.
            if (icon == null) {
                views.iconView.setVisibility(View.GONE);
            } else {
                ImageView iconView = new ImageView(context);
                iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iconView.setImageDrawable(icon.getDrawable());

                views.iconView.setMediaView(iconView);
                view.setIconView(iconView);
            }
        }

        // Done last, once every asset view has been set on view.
        view.setNativeAd(this.ad);
        return view;
    }
}
