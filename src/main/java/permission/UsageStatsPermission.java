/*
 * Requests usage access on API 21 and later. request attaches a UsageStatsOpListener to the
 * get_usage_stats op, replaces any earlier launcher, and opens the usage access settings for this
 * package. The listener reports a grant. UsageStatsResultCallback stops watching on return and
 * shows a toast if access is still missing. hasPermission reads the app-op mode; when the mode is
 * the default on API 23+, it falls back to the PACKAGE_USAGE_STATS permission. release unregisters
 * the launcher.
 */
package permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;

import markup.MarkupAction;


import com.github.barteksc.pdfviewer.model.PdfCanvasParams;

public class UsageStatsPermission extends PermissionHandler {
    /**
     * The listener currently attached; null when not watching.
     */
    public AppOpsManager.OnOpChangedListener opListener;
    private ActivityResultLauncher launcher;

    public UsageStatsPermission( ComponentActivity host, PermissionCallback callback) {
        super(host, callback);
    }

    public void request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppOpsManager aom = (AppOpsManager) ((ComponentActivity)this.host).getSystemService(Context.APP_OPS_SERVICE);
            // Removes any earlier listener so two never watch at once.
            stopWatching();
            this.opListener = new UsageStatsOpListener(this);
            aom.startWatchingMode("android:get_usage_stats", null, this.opListener);
            String key = "usage_stats_" + System.currentTimeMillis();
            // The old registration is unregistered before a new one replaces it.
            if (this.launcher != null) {
                this.launcher.unregister();
            }
            this.launcher = ((ComponentActivity)this.host).getActivityResultRegistry().register(key, new ActivityResultContracts.StartActivityForResult(), new UsageStatsResultCallback(this));
            Uri uri = Uri.parse("package:" + ((ComponentActivity)this.host).getPackageName());
            Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS", uri);
            launcher.launch(intent);
        }
    }

    public boolean hasPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppOpsManager aom = (AppOpsManager) ((ComponentActivity)this.host).getSystemService(Context.APP_OPS_SERVICE);
            // On API 29+ the unsafe variant is used. Both calls return the mode without throwing.
            int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? aom.unsafeCheckOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), ((ComponentActivity)host).getPackageName())
                    : aom.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), ((ComponentActivity)host).getPackageName());
            // Example: MODE_DEFAULT on API 23+ defers to the manifest permission check. On API
            // 21–22 it falls through and returns false, because the mode is not MODE_ALLOWED.
            if (mode == AppOpsManager.MODE_DEFAULT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return (((ComponentActivity)host).checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
                }
            }
            return (mode == AppOpsManager.MODE_ALLOWED);
        }
        // Below API 21 usage access is reported as granted.
        return true;

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void stopWatching() {
        if (this.opListener != null) {
            ((AppOpsManager) ((ComponentActivity)host).getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(this.opListener);
            opListener = null;
        }
    }

    @Override
    public void onPageEvent(MarkupAction event) {
    }

    @Override
    public void draw(Canvas canvas, PdfCanvasParams pageDrawParams) {
    }

    @Override
    public void onSizeChanged(int width, int height, int pageNo) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void release() {
        // Frees the result registration.
        if (launcher != null) {
            launcher.unregister();
            launcher = null;
        }
    }
}
