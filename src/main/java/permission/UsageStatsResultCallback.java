/*
 * Runs when the user returns from the usage access settings. It stops its UsageStatsPermission's
 * app-op watch and shows a denial toast if hasPermission still reports no access.
 */
package permission;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class UsageStatsResultCallback implements ActivityResultCallback {
    public final UsageStatsPermission owner;

    public UsageStatsResultCallback(UsageStatsPermission owner) {
        this.owner = owner;
    }

    public final void onActivityResult(Object result) {
        result = (ActivityResult)result;
        UsageStatsPermission permission = this.owner;
        permission.stopWatching();
        if (!permission.hasPermission()) {
            CharSequence text = (CharSequence)"Usage Stats permission DENIED!!!";
            Toast.makeText((ComponentActivity)permission.host, text, Toast.LENGTH_LONG).show();
        }

    }
}
