/*
 * Requests notification listener access for this app. request starts a 250 ms poll through
 * checkRunnable and opens the notification listener settings through a newly registered launcher.
 * The poll restarts the activity and reports the grant once. NotificationResultCallback stops the
 * poll on return and shows a toast if access is still missing. hasPermission scans the
 * enabled_notification_listeners setting for any component of this package. release stops polling
 * and unregisters the launcher.
 */
package permission;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import markup.MarkupAction;


import com.github.barteksc.pdfviewer.model.PdfCanvasParams;

public class NotificationPermission extends PermissionHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so a repeated request or release can unregister the previous registration.
     */
    private ActivityResultLauncher launcher;
    /**
     * Same polling contract as the other handlers: retry every 250 ms until the host is destroyed;
     * on grant, restart the activity, call onGranted once, then clear callback.
     */
    public final Runnable checkRunnable = new Runnable() {
        public final void run() {

            if (((ComponentActivity) host).isDestroyed()) return;
            if (!hasPermission()) {
                handler.postDelayed(this, 250L);
            } else {
                handler.removeCallbacks(checkRunnable);
                PermissionCallback callableBack = ((PermissionCallback)callback);
                if (callableBack != null) {
                    restartActivity();
                    callableBack.onGranted();
                    callback = null;
                }
            }

        }
    };


    public NotificationPermission(ComponentActivity host, PermissionCallback callback) {
        super(host, callback);
    }

    public void request() {
        // The poll begins before launch, so a grant made while settings is open is picked up.
        this.handler.postDelayed(this.checkRunnable, 250L);
        String key = "notification_" + System.currentTimeMillis();
        if (this.launcher != null) {
            this.launcher.unregister();
        }
        // The timestamped key keeps each registration distinct. The previous launcher was
        // unregistered just above.
        ActivityResultLauncher launcher = ((ComponentActivity)this.host).getActivityResultRegistry().register(key, new ActivityResultContracts.StartActivityForResult(), new NotificationResultCallback(this));
        this.launcher = launcher;
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        try {
            launcher.launch(intent);
        } catch (Exception e){
            e.printStackTrace();
            CharSequence text = "Notification Listener Permission DENIED!!!!";
            Toast.makeText((ComponentActivity)this.host, text, Toast.LENGTH_LONG).show();
        }
    }

    public boolean hasPermission() {
        String packageName = ((ComponentActivity) this.host).getPackageName();
        String flat = Settings.Secure.getString(((ComponentActivity) this.host).getContentResolver(), "enabled_notification_listeners");
        // A null or empty setting means no listeners are enabled, so the result is false.
        if (!TextUtils.isEmpty(flat)) {
            String[] names = flat.split(":");

            for (String name : names) {
                // Entries that do not parse as component names are skipped. For example,
                // "com.app/com.app.Listener" gives package "com.app", and only the package is
                // compared, so any listener service of this app counts.
                ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null) {
                    if (TextUtils.equals(packageName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }

        return false;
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
        // Stops any pending poll and frees the result registration.
        handler.removeCallbacks(checkRunnable);
        if (launcher != null) {
            launcher.unregister();
            launcher = null;
        }
    }
}
