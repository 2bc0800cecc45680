/*
 * Re-asks for a set of permissions when the permission dialog's positive button is tapped. Each
 * tap registers a new launcher through OneShotLauncher on the activity's result registry, then
 * launches the multiple-permission request with the stored permissions. The result goes to an
 * ActivityResultHandler built from the stored callback and activity.
 */
package permissiondialog;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import app.cloud.drive.ActivityResultHandler;
import app.util.OneShotLauncher;

import permission.PermissionCallback;

/**
 * The permission dialog's positive button: asks again for the rejected permissions, with the same
 * result handling as the first request.
 */
public final class RetryPermissionsListener implements DialogInterface.OnClickListener {
    /**
     * The activity supplies the result registry the request is registered on, and the permissions
     * array is handed to launch as given.
     */
    public final ComponentActivity activity;
    public final String[] permissions;
    public final PermissionCallback callback;

    public RetryPermissionsListener(ComponentActivity activity, String[] permissions, PermissionCallback callback) {
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The key includes the current time, so a later tap registers under a different key than
        // earlier ones; two taps in the same millisecond would get the same key.
        OneShotLauncher.register(activity.getActivityResultRegistry(),
                        "permission_" + System.currentTimeMillis(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultHandler(callback, activity))
                .launch(permissions);
    }
}
