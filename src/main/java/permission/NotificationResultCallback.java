/*
 * Handles the return from the notification listener settings for a NotificationPermission. It
 * stops that handler's poll and shows a denial toast if access is still missing. It never calls
 * onGranted.
 */
package permission;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class NotificationResultCallback implements ActivityResultCallback {
    public final NotificationPermission handler;

    public NotificationResultCallback(NotificationPermission handler) {
        this.handler = handler;
    }

    public final void onActivityResult(Object result) {
        // The result code is not read; the outcome rests on the hasPermission check below.
        ActivityResult activityResult = (ActivityResult)result;
        NotificationPermission permission = this.handler;

        permission.handler.removeCallbacks(permission.checkRunnable);

        if (!permission.hasPermission()) {
            CharSequence text = (CharSequence)"Notification Listener Permission DENIED!!!!";
            Toast.makeText((ComponentActivity)permission.host, text, Toast.LENGTH_LONG).show();
        }
    }
}
