/*
 * Counts started activities through the application's lifecycle callbacks to tell when the app
 * leaves and re-enters the foreground. On a return with ads enabled, it loads a fresh interstitial
 * helper with the configured unit and shows it once loaded. Registration happens in the
 * constructor.
 */
package appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import adevents.AdEventListener;
import app.ads2.AdUnitParser;
import config.AdsConfig;
import interstitial.InterstitialAdHelper;

/**
 * Shows an app-open ad when the app returns to the foreground on one of the configured
 * activities, unless AppOpenState.skipNextShow is set (it is then cleared).
 */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    public final AppOpenAdConfig config;
    /**
     * Rises on each start and falls on each stop; zero means no activity is visible.
     */
    private int startedActivities;
    private boolean wasInBackground;

    public AppOpenAdManager(Application application, AppOpenAdConfig config) {
        this.config = config;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The test reads the count before incrementing, so only the first start after every
        // activity stopped qualifies. wasInBackground starts false, so the launch itself shows
        // nothing.
        if (startedActivities++ == 0 && wasInBackground) {
            wasInBackground = false;
            // The skip flag is used up on this return even when the activity isn't a configured
            // one.
            if (AppOpenState.skipNextShow) {
                AppOpenState.skipNextShow = false;
            } else if (config.activities.contains(activity.getClass()) && AdsConfig.instance.adsEnabled) {
                final InterstitialAdHelper ad = new InterstitialAdHelper(activity);
                ad.adUnits = AdUnitParser.parse(config.adUnit);
                ad.adListener = new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        ad.show(activity);
                    }
                };
                ad.loader.load();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
