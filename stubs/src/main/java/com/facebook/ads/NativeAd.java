// Stand-in for Audience Network (com.facebook.ads.NativeAd): a non-empty placement fills at once with
// the placeholder ad, an empty one fails as no fill; registered views open nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import standin.PlaceholderFill;

/**
 * loadAd calls the listener before it returns, unlike Audience Network, which fetches the ad and
 * reports later.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = PlaceholderFill.fills(placementId);
        if (listener == null) return;
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No Fill"));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getSponsoredTranslation() {
        return PlaceholderFill.SPONSORED;
    }

    public String getAdvertiserName() {
        return PlaceholderFill.HEADLINE;
    }

    public String getAdBodyText() {
        return PlaceholderFill.BODY;
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return PlaceholderFill.ACTION;
    }

    /**
     * adView and clickableViews are ignored, so no click is handled, unlike the SDK.
     */
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        for (MediaView slot : new MediaView[]{mediaView, iconView}) {
            if (slot == null) continue;
            ImageView image = new ImageView(slot.getContext());
            image.setImageDrawable(PlaceholderFill.image());
            slot.removeAllViews();
            slot.addView(image);
        }
    }

    public void destroy() {
        listener = null;
    }
}
