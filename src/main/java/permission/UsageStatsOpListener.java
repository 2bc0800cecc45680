/*
 * Listens for app-op changes on behalf of a UsageStatsPermission. When the usage stats op changes
 * for this package and hasPermission confirms the grant, it stops watching, restarts the activity,
 * and reports the grant once through the callback, which it then clears.
 */
package permission;

import android.app.AppOpsManager;

import androidx.activity.ComponentActivity;


public final class UsageStatsOpListener implements AppOpsManager.OnOpChangedListener {
    public final UsageStatsPermission owner;

    public UsageStatsOpListener(UsageStatsPermission owner) {
        this.owner = owner;
    }

    public final void onOpChanged(String op, String packageName) {
        UsageStatsPermission permission = this.owner;
        if (((ComponentActivity)permission.host).getPackageName().equals(packageName) && "android:get_usage_stats".equals(op) && permission.hasPermission()) {
            permission.stopWatching();
            PermissionCallback callback = (PermissionCallback)permission.callback;
            if (callback != null) {
                permission.restartActivity();
                callback.onGranted();
                permission.callback = null;
            }
        }
    }
}
