/*
 * Wraps the AdMob banner sizes the app uses; BANNER is the only one.
 */
package adsize;

import com.google.android.gms.ads.AdSize;

/**
 * Banner sizes.
 */
public enum AdSizes {
    BANNER(AdSize.BANNER);

    public final AdSize size;

    AdSizes(AdSize size) {
        this.size = size;
    }
}
