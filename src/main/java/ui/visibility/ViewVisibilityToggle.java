package ui.visibility;

import android.view.View;

import adevents.AdEventListener;

import app.ads.NativeAdView;

/**
 * 受到监听事件之后控制目标view显示隐藏
 */
public class ViewVisibilityToggle extends AdEventListener {

    /**
     * When false, onAdFailedToLoad() and onAdLoaded() both do nothing, so the target's visibility is left to other
     * code.
     */
    public final boolean visible;
    public final NativeAdView target;

    public ViewVisibilityToggle(boolean visible, NativeAdView target) {
        this.visible = visible;
        this.target = target;
    }

    @Override
    public void onAdFailedToLoad() {
        if (visible) {
            target.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        if (visible) {
            target.setVisibility(View.VISIBLE);
        }
    }
}
