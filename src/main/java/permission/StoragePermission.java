/*
 * Requests broad file access. On API 30 (R) and later this means all-files access. request starts
 * a 250 ms poll and opens the all-files access settings for this package. The poll restarts the
 * activity and reports the grant once. PermissionResultCallback shows a toast on denial. Before R,
 * request asks for read and write external storage at runtime through a one-shot launcher handled
 * by ActivityResultHandler. It calls onGranted at once when both are already held. hasPermission
 * follows the same version split.
 */
package permission;

import android.Manifest;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Arrays;
import java.util.List;

import app.cloud.drive.ActivityResultHandler;
import app.util.OneShotLauncher;

import markup.MarkupAction;


import com.github.barteksc.pdfviewer.model.PdfCanvasParams;

public class StoragePermission extends PermissionHandler {
    /**
     * Runs the poll on the main thread, where activity and callback work is done.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Retries every 250 ms until the host activity is destroyed. On grant it restarts the activity,
     * calls onGranted, and clears callback so it fires once.
     */
    public final Runnable checkRunnable = new Runnable() {
        public final void run() {
            if (((ComponentActivity) host).isDestroyed()) return;
            if (!hasPermission()) {
                handler.postDelayed(this, 250L);
            } else {
                handler.removeCallbacks(checkRunnable);
                PermissionCallback onGranted = (PermissionCallback) StoragePermission.this.callback;
                if (onGranted != null) {
                    StoragePermission.this.restartActivity();
                    onGranted.onGranted();
                    callback = null;
                }
            }
        }
    };

    public StoragePermission(ComponentActivity host, PermissionCallback callback) {
        super(host, callback);
    }

    public boolean hasPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30, all-files access is the only check made.
            return Environment.isExternalStorageManager();
        } else {
            List<String> permissions = Arrays.asList(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            });

            // The check for both permissions is delegated to PermissionUtils.isGranted.
            return PermissionUtils.isGranted(((ComponentActivity)this.host), permissions);
        }
    }

    public void request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The poll starts before launch, so a grant made while settings is open is picked up.
            this.handler.postDelayed(checkRunnable, 250L);


            String key = "permission_" + System.currentTimeMillis();
            // The timestamped key keeps each registration distinct. This launcher is not stored,
            // so release only stops the poll.
            ActivityResultLauncher launcher = ((ComponentActivity)host).getActivityResultRegistry().register(key, new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this));
            Uri uri = Uri.parse("package:" + ((ComponentActivity)(ComponentActivity)host).getPackageName());
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", uri);
            try {
                launcher.launch(intent);
            } catch (Exception e){
                // If the settings screen cannot open, the toast is shown, and the poll keeps
                // checking until a grant or the host's destruction.
                e.printStackTrace();
                CharSequence text = "Storage Permission DENIED!!!!";
                Toast.makeText((ComponentActivity)this.host, text, Toast.LENGTH_LONG).show();
            }

        } else {

            List<String> permissions = Arrays.asList(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            });

            // corner case: have all permissions already ?
            if (PermissionUtils.isGranted(((ComponentActivity)host), permissions)) {
                ((PermissionCallback)callback).onGranted();

            } else {
                // NO - request them:
                ActivityResultHandler rsh = new ActivityResultHandler((PermissionCallback)callback, ((ComponentActivity)host));
                // Each launch gets a new key from the timestamp.
                String rxKey = "permission_" + System.currentTimeMillis();
                // The launcher unregisters itself when the answer arrives.
                ActivityResultLauncher<String[]> activityResultRegistry = OneShotLauncher.register(((ComponentActivity)host).getActivityResultRegistry(), rxKey, new ActivityResultContracts.RequestMultiplePermissions(), rsh);
                // Passing a zero-length array lets toArray allocate one of the right size, here 2.
                String[] permissionTabs = (String[])permissions.toArray(new String[0]);
                activityResultRegistry.launch(permissionTabs);

            }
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
        // Only the poll needs stopping, since no launcher is kept on this class.
        handler.removeCallbacks(checkRunnable);
    }

}
