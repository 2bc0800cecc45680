// Stand-in for play-services-ads (com.google.android.gms.ads.nativead.NativeAd): the placeholder
// native ad's assets (headline, body, action label, a solid-colour image).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

import standin.PlaceholderFill;

/**
 * Adds a placeholder() factory absent from the real abstract class, offers only headline, body,
 * action, icon and images, and destroy releases nothing.
 */
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final List<Image> images;

    NativeAd(String headline, String body, String callToAction, Image icon, List<Image> images) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images;
    }

    public static NativeAd placeholder() {
        Image image = new Image(PlaceholderFill.image());
        return new NativeAd(PlaceholderFill.HEADLINE, PlaceholderFill.BODY, PlaceholderFill.ACTION, image, Collections.singletonList(image));
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public void destroy() {
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
