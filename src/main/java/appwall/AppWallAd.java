package appwall;

import android.content.Context;

import interstitial.InterstitialAdHelper;

/**
 * The app wall: a full-screen ad with its own style settings.
 */
public class AppWallAd extends InterstitialAdHelper {
    public AppWallStyle settings;

    public AppWallAd(Context context) {
        super(context);
    }
}
