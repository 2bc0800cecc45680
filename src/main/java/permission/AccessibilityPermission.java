/*
 * Asks the user to enable a named accessibility service and reports when it becomes enabled.
 * request starts a 250 ms poll through checkRunnable, then opens the system accessibility settings
 * through a newly registered result launcher. Its PermissionResultCallback stops the poll on
 * return and shows a toast if the service is still off. In this file onGranted is called only from
 * checkRunnable. hasPermission reads the secure settings and looks for "package/serviceClassName"
 * in the colon-separated list of enabled services. release stops polling and unregisters the
 * launcher. The page hooks are left empty.
 */
package permission;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import markup.MarkupAction;


import com.github.barteksc.pdfviewer.model.PdfCanvasParams;

public class AccessibilityPermission extends PermissionHandler {

    /**
     * Appended to the host package name after a slash to form the entry looked for in the
     * enabled-services list.
     */
    public final String serviceClassName;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so a repeated request or release can unregister the previous registration.
     */
    private ActivityResultLauncher launcher;
    /**
     * Reschedules itself every 250 ms until granted or the host activity is destroyed. On grant it
     * restarts the host activity, calls onGranted, and clears callback so later runs cannot call it
     * again.
     */
    public final Runnable checkRunnable = new Runnable() {
        public final void run() {

            // Once the activity is destroyed, the poll stops for good without rescheduling.
            if (((ComponentActivity) host).isDestroyed()) return;
            if (!hasPermission()) {
                handler.postDelayed(this, 250L);
            } else {
                // Also removes any other queued copy, for example one posted by a second request
                // call.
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

    public AccessibilityPermission(ComponentActivity host, String serviceClassName, PermissionCallback callback) {
        super(host, callback);
        this.serviceClassName = serviceClassName;
    }

    public void request() {
        // The poll starts before the settings screen opens, so a grant made while the user is
        // still in settings is noticed.
        handler.postDelayed(checkRunnable, 250L);
        // The timestamp gives each registration its own key, so registering again does not reuse
        // an earlier key.
        String rxKey = "accessibility_" + System.currentTimeMillis();
        ActivityResultRegistry activityResultRegistry = ((ComponentActivity)host).getActivityResultRegistry();
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        if (launcher != null) {
            // Drops the previous registration before creating the new one, so only one launcher
            // stays live.
            launcher.unregister();
        }
        launcher = activityResultRegistry.register(rxKey, contract, new PermissionResultCallback(this));
        Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        try {
            launcher.launch(intent);
        } catch (Exception e){
            e.printStackTrace();
            CharSequence text = "Accessibility Permission DENIED!!!!";
            Toast toast = Toast.makeText((ComponentActivity)((PermissionHandler)this).host, text, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public boolean hasPermission() {
        String serviceName = ((ComponentActivity)host).getPackageName() + '/' + serviceClassName;
        // Stays 0 if the setting is missing, which is treated as accessibility being off.
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(((ComponentActivity)host).getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e){
            e.printStackTrace();
        }
        Log.d("a11y.check", "accessibilityEnabled = " + accessibilityEnabled);
        if (accessibilityEnabled == 1) {
            String settingValue = android.provider.Settings.Secure.getString(((ComponentActivity)host).getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                Log.d("a11y.check", "settingValue = " + settingValue);
                // The setting is a colon-separated list. For example, "a/a.Svc:b/b.Other" yields
                // two entries, each compared to serviceName ignoring case.
                TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    Log.d("a11y.check", "accessibilityService = " + accessibilityService);
                    if (accessibilityService.equalsIgnoreCase(serviceName)) {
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
        // Stops any pending poll and frees the result registration so neither outlives the host.
        handler.removeCallbacks(checkRunnable);
        if (launcher != null) {
            launcher.unregister();
            launcher = null;
        }
    }

}
