/*
 * Result callback shared by two permission handlers; the constructor used sets the mode. Mode 0
 * serves an AccessibilityPermission and mode 1 a StoragePermission. On return from the settings
 * screen it rechecks hasPermission on its owner and shows a denial toast if the permission is
 * still missing. Only the accessibility branch also stops the owner's poll.
 */
package permission;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PermissionResultCallback implements ActivityResultCallback {
    /**
     * Fixed by the constructor; the switch treats any value other than 0 as the storage case.
     */
    public final int mode;


    /**
     * Typed Object and cast according to mode, so mode and the owner's class must match.
     */
    public final Object owner;

    public PermissionResultCallback(AccessibilityPermission permission) {
        mode=0;
        this.owner = permission;
    }

    public PermissionResultCallback(StoragePermission permission) {
        mode=1;
        this.owner = permission;
    }

    public final void onActivityResult(Object result) {
        CharSequence text;
        switch (mode) {
            case 0:
                result = (ActivityResult)result;
                AccessibilityPermission accessibilityPermission = (AccessibilityPermission)this.owner;
                // The poll stops before the recheck, so from here the grant is judged only by the
                // hasPermission call below.
                accessibilityPermission.handler.removeCallbacks(accessibilityPermission.checkRunnable);

                if (!((PermissionHandler)accessibilityPermission).hasPermission()) {
                    text = (CharSequence)"Accessibility Permission DENIED!!!!";
                    Toast.makeText((ComponentActivity)((PermissionHandler)accessibilityPermission).host, text, Toast.LENGTH_LONG).show();
                }
                break;

            default:
                result = (ActivityResult)result;
                StoragePermission storagePermission = (StoragePermission)this.owner;
                if (!((PermissionHandler)storagePermission).hasPermission()) {
                    text = (CharSequence)"Storage permission DENIED!!!";
                    Toast.makeText((ComponentActivity)((PermissionHandler)storagePermission).host, text, Toast.LENGTH_LONG).show();
                }
        }
    }
}
