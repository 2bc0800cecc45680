package adrotation;

import adevents.AdEventListener;

/**
 * Passes the trigger's native load result on to its load listener.
 */
public final class AdCallbackWrapper extends AdEventListener {
    public final AdRotator config;
    public final NativeLoadListener listener;

    public AdCallbackWrapper(AdRotator config, NativeLoadListener listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad() {
        listener.onAdFailedToLoad();
    }
}
