// Stand-in for MoPub's FullscreenAdController (com.mopub.mobileads), which Maven Central does not serve:
// it holds the activity showing a full-screen ad (a). No ad network is reached, so a click-through (b)
// has nothing to open and destroy() only marks the controller as done.
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.UrlAction;

import java.util.EnumSet;

public class FullscreenAdController {
    public static final EnumSet<UrlAction> x = EnumSet.of(UrlAction.OPEN_IN_APP_BROWSER);

    /** The activity that shows the ad. */
    public final Activity a;
    /** The ad's click-through target, if the ad has one. */
    public String d;
    public boolean destroyed;

    public FullscreenAdController(Activity activity) {
        a = activity;
    }

    /** Handles a tap on the ad: with no ad network there is no click-through to open. */
    public void b(Activity activity, String clickThroughUrl) {
    }

    public void destroy() {
        destroyed = true;
    }
}
