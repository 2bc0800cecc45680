// Stand-in for play-services-ads (com.google.android.gms.ads.AdView): a banner that shows a plain
// placeholder (headline on a solid colour) when its unit fills; an empty unit gets no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.PlaceholderFill;

/**
 * Unlike the real AdView, which loads asynchronously, loadAd answers at once by adding a local
 * TextView placeholder; with no size set, the placeholder wraps its content.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        if (!PlaceholderFill.fills(adUnitId)) {
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
            return;
        }
        TextView placeholder = new TextView(getContext());
        placeholder.setText(PlaceholderFill.HEADLINE);
        placeholder.setBackground(PlaceholderFill.image());
        float density = getResources().getDisplayMetrics().density;
        int height = adSize == null ? LayoutParams.WRAP_CONTENT : (int) (adSize.getHeight() * density);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        if (adListener != null) adListener.onAdLoaded();
    }
}
