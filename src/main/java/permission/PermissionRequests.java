package permission;

import androidx.fragment.app.Fragment;

import com.example.permissions.helper.PermissionType;

import app.dialog.BaseDialog;
import app.dialog2.ExplainStorageManagerDialog;

/**
 * Asks for a special permission: granted already → callback at once; otherwise the explain dialog
 * is shown and its OK button (DialogClickListener) opens the system request.
 */
public final class PermissionRequests {

    public static void requestPermission(Fragment fragment, PermissionType type, ExplainStorageManagerDialog dialog, PermissionCallback callback) {
        PermissionUtils permission = PermissionUtils.from(fragment.requireActivity(), type, null, callback);
        if (permission.isGranted()) {
            callback.onGranted();
            return;
        }
        dialog.callback = new ExplainCallback(permission.handler);
        dialog.show();
    }

    /** What the explain dialog's OK runs. */
    public static final class ExplainCallback implements BaseDialog.DialogCallback {
        public final PermissionHandler target;

        public ExplainCallback(PermissionHandler target) {
            this.target = target;
        }

        public void proceed() {
            target.request();
        }
    }
}
