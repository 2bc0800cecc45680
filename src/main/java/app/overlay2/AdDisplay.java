/*
 * Ad that reports readiness and can present itself over an activity.
 */
package app.overlay2;

import android.app.Activity;

public interface AdDisplay {
    boolean isReady();
    void show(Activity activity, AdOverlayLauncher launcher);
}
