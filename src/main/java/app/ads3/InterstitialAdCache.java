/*
 * Singleton holding one InterstitialAdHelper and a weak Activity reference; it has no logic, so
 * whoever sets the fields manages them.
 */
package app.ads3;

import android.app.Activity;

import interstitial.InterstitialAdHelper;

import java.lang.ref.WeakReference;

public final class InterstitialAdCache {

    public static final InterstitialAdCache instance = new InterstitialAdCache();

    public InterstitialAdHelper ad;

    public WeakReference<Activity> activityRef;

}
