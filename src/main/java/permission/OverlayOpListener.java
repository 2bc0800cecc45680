/*
 * Watches app-op changes for the overlay permission on behalf of an OverlayPermission. When a
 * change flips the cached state to granted, it stops watching and reports the grant once.
 */
package permission;

import android.app.AppOpsManager;

import androidx.activity.ComponentActivity;


public final class OverlayOpListener implements AppOpsManager.OnOpChangedListener {
    public final OverlayPermission owner;

    public OverlayOpListener(OverlayPermission owner) {
        this.owner = owner;
    }

    /**
     * Example: request saw no permission, so overlayGranted is false. The first matching change
     * sets it true and continues; a second change would set it false and return.
     */
    public final void onOpChanged(String op, String packageName) {
        OverlayPermission permission = this.owner;
        // each change flips the cached state; only continue when it flips to granted
        if (((ComponentActivity)permission.host).getPackageName().equals(packageName) && "android:system_alert_window".equals(op)
                && (permission.overlayGranted = !permission.overlayGranted)) {
            // Stopping first keeps further op changes away from this listener.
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
