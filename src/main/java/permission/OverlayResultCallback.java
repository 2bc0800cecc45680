/*
 * Runs when the user returns from the overlay settings screen. It stops the app-op watch and shows
 * a denial toast if the cached overlayGranted flag is still false.
 */
package permission;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class OverlayResultCallback implements ActivityResultCallback {
    public final OverlayPermission owner;

    public OverlayResultCallback(OverlayPermission owner) {
        this.owner = owner;
    }

    public final void onActivityResult(Object result) {
        result = (ActivityResult)result;
        OverlayPermission permission = this.owner;
        // After this, op changes are no longer tracked, so the flag below is final for this
        // request.
        permission.stopWatching();
        if (!permission.overlayGranted) {
            CharSequence text = (CharSequence)"System Overlay Permission DENIED!!!";
            Toast.makeText((ComponentActivity)permission.host, text, Toast.LENGTH_LONG).show();
        }
    }
}
