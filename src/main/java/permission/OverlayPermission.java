/*
 * Requests permission to draw over other apps on API 23 and later. request records the current
 * state in overlayGranted and attaches an OverlayOpListener to the system alert window op. It then
 * opens the overlay settings for this package. The listener restarts the activity and reports the
 * grant. OverlayResultCallback stops watching on return and shows a toast if the cached flag is
 * still false. Below API 23, request does nothing and hasPermission returns true.
 */
package permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;

import markup.MarkupAction;


import com.github.barteksc.pdfviewer.model.PdfCanvasParams;

public class OverlayPermission extends PermissionHandler {
    /**
     * The listener currently attached; null when not watching.
     */
    public AppOpsManager.OnOpChangedListener opListener;
    /**
     * Seeded from canDrawOverlays in request, then toggled by OverlayOpListener on each matching
     * op change.
     */
    public boolean overlayGranted = false;


    public OverlayPermission(ComponentActivity host, PermissionCallback callback) {
        super(host, callback);
    }

    public void request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppOpsManager aom = (AppOpsManager) ((ComponentActivity) this.host).getSystemService(Context.APP_OPS_SERVICE);
            this.overlayGranted = Settings.canDrawOverlays((ComponentActivity)this.host);
            // Removes any earlier listener so two never watch at once.
            stopWatching();
            this.opListener = new OverlayOpListener(this);
            aom.startWatchingMode("android:system_alert_window", null, this.opListener);
            String key = "overlay_" + System.currentTimeMillis();
            // The timestamped key keeps this registration distinct from earlier requests.
            ActivityResultLauncher launcher = ((ComponentActivity)host).getActivityResultRegistry().register(key, new ActivityResultContracts.StartActivityForResult(), new OverlayResultCallback(this));
            Uri uri = Uri.parse("package:" + ((ComponentActivity)this.host).getPackageName());
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
            try {
                launcher.launch(intent);
            } catch (Exception e){
                e.printStackTrace();
                // If the settings screen cannot open, the watch is dropped before the denial
                // toast.
                stopWatching();
                CharSequence text = "System Overlay Permission DENIED!!!!";
                Toast.makeText((ComponentActivity) host, text, Toast.LENGTH_LONG).show();
            }
        }
    }

    public boolean hasPermission() {
        // Overlay access is a runtime setting only from API 23; older versions report it as
        // granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.canDrawOverlays((ComponentActivity) host) : true;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void stopWatching() {
        if (opListener != null) {
            ((AppOpsManager) ((ComponentActivity) host).getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(opListener);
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
    }
}
