// Stand-in for play-services-ads (com.google.android.gms.ads.nativead.NativeAdView): the frame that
// holds a native ad's asset views; setNativeAd shows the ad's image in the media slot.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * setNativeAd only stores the ad and puts its first image in the media view; unlike the real
 * class, it tracks no clicks or impressions through the asset views.
 */
public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        if (mediaView != null && ad.getImages() != null && !ad.getImages().isEmpty()) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(ad.getImages().get(0).getDrawable());
            mediaView.removeAllViews();
            mediaView.addView(image);
        }
    }
}
