package adrotation;

import adview.UnifiedAdLoadedListener;
import adview.UnifiedNativeAd;

/**
 * Keeps the trigger's loaded native ad in the rotator for showNative.
 */
public final class NativeAdCallbackWrapper implements UnifiedAdLoadedListener {
    public final AdRotator config;
    public final NativeLoadListener listener;

    public NativeAdCallbackWrapper(AdRotator config, NativeLoadListener listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void bindView(UnifiedNativeAd ad) {
        config.nativeAd = ad;
    }
}
