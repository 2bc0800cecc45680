package config;

import android.content.Context;

/**
 * Whether the app shows ads; every ad entry point checks it first. Assigned by AdHelper.initAds.
 */
public final class AdsConfig {
    public static AdsConfig instance;

    public boolean adsEnabled = true;

    public AdsConfig(Context context) {
    }
}
