package adrotation;

import android.app.Activity;
import android.app.Dialog;

import adevents.AdEventListener;

/**
 * Shows the trigger's ad once it loads; when none fills, closes the loading dialog and completes
 * with nothing shown.
 */
public final class NativeLoadListener extends AdEventListener {
    public final AdRotator config;
    public final Activity activity;
    public final AdShowRequest request;
    public final Dialog dialog;

    public NativeLoadListener(AdRotator config, Activity activity, AdShowRequest request, Dialog dialog) {
        this.config = config;
        this.activity = activity;
        this.request = request;
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        config.showNative(activity, request, dialog);
    }

    @Override
    public void onAdFailedToLoad() {
        dialog.dismiss();
        config.complete(null, activity, request);
    }
}
