package appopen;

import java.util.List;

/**
 * The app-open unit, the packages whose activities count as the app, and the activities that show
 * the ad when the app comes back to the foreground.
 */
public class AppOpenAdConfig {
    public final String adUnit;
    public final List<String> packages;
    public final List<? extends Class<?>> activities;

    public AppOpenAdConfig(String adUnit, List<String> packages, List<? extends Class<?>> activities) {
        this.adUnit = adUnit;
        this.packages = packages;
        this.activities = activities;
    }
}
