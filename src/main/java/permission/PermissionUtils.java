package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.example.permissions.helper.PermissionType;

import java.util.List;

/**
 * Picks the handler for a special permission; isGranted asks it whether the permission is held.
 */
public final class PermissionUtils {
    public final PermissionHandler handler;

    private PermissionUtils(PermissionHandler handler) {
        this.handler = handler;
    }

    /**
     * serviceClassName is only used by ACCESSIBILITY; callback is told once on grant.
     */
    public static PermissionUtils from(ComponentActivity activity, PermissionType type, String serviceClassName, PermissionCallback callback) {
        switch (type) {
            case OVERLAY: return new PermissionUtils(new OverlayPermission(activity, callback));
            case USAGE_STATS: return new PermissionUtils(new UsageStatsPermission(activity, callback));
            case NOTIFICATION_LISTENER: return new PermissionUtils(new NotificationPermission(activity, callback));
            case ACCESSIBILITY: return new PermissionUtils(new AccessibilityPermission(activity, serviceClassName, callback));
            default: return new PermissionUtils(new StoragePermission(activity, callback));
        }
    }

    public boolean isGranted() {
        return handler.hasPermission();
    }

    public void request() {
        handler.request();
    }

    /** True when every runtime permission in the list is granted. */
    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
