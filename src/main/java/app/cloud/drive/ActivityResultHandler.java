/*
 * Turns an activity result into the next step of a flow. The first constructor binds an activity
 * and a result callback and picks kind 0, 1 or 2, one per sign-in flow; each kind opens a loading
 * dialog when the result carries what it needs and otherwise calls the callback with null. The
 * second constructor picks kind 3 and handles a permission-request result map, calling onGranted
 * or explaining rejected permissions in an alert. first and second hold different types per kind,
 * so they are cast only inside the matching branch.
 */
package app.cloud.drive;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import authcode.dialog.AuthCodeLoadingDialog;

import permission.PermissionCallback;

import com.spdfreader.pdfviewer.R;

import drive.dialog.DriveLoadingDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import onedrive.dialog.OnedriveLoadingDialog;

import permissiondialog.DismissListener;
import permissiondialog.RetryPermissionsListener;

import java.util.ArrayList;
import java.util.Map;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Values 0 to 2 come from the first constructor and 3 from the second; onActivityResult treats
     * any value outside 0 to 2 as the permission case.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    public ActivityResultHandler(AppCompatActivity appCompatActivity, Function1 function1, int kind) {
        this.kind = kind;
        this.first = appCompatActivity;
        this.second = function1;
    }

    public ActivityResultHandler(PermissionCallback permissionCallback, ComponentActivity activity) {
        this.kind = 3;
        this.first = permissionCallback;
        this.second = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Shared by cases 1 and 2; it stays null unless a code is found, and a null code sends the
        // flow to the callback with null.
        String code = null;
        switch (kind) {
            case 0:
                AppCompatActivity activity = (AppCompatActivity) first;
                Function1 callback = (Function1) second;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // Needs RESULT_OK and a non-null data intent; a cancelled result or one without
                // data skips the dialog and reports null.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        new DriveLoadingDialog(activity, intent, callback).show();
                        return;
                    }
                }
                callback.invoke(null);
                break;
            case 1:
                AppCompatActivity activity1 = (AppCompatActivity) first;
                Function1 callback1 = (Function1) second;
                ActivityResult result1 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity1, "$activity");
                Intrinsics.checkNotNullParameter(callback1, "$callback");

                if (result1.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result1.getData();
                    if (data != null) {
                        code = data.getStringExtra("KEY_AUTHOR");
                    }
                    // An empty extra counts as missing, so "" falls through to
                    // callback1.invoke(null) just as null does.
                    if (code != null && code.length() != 0) {
                        Intrinsics.checkNotNullParameter(code, "code");
                        new AuthCodeLoadingDialog(activity1, code, callback1).show();
                        return;
                    }
                }
                callback1.invoke(null);
                break;
            case 2:
                AppCompatActivity activity2 = (AppCompatActivity) first;
                Function1 callback2 = (Function1) second;
                ActivityResult result2 = (ActivityResult)obj;
                Intrinsics.checkNotNullParameter(activity2, "$activity");
                Intrinsics.checkNotNullParameter(callback2, "$callback");
                // -1 equals Activity.RESULT_OK. Unlike case 1, an empty "code" query parameter
                // still opens the dialog; only a missing data intent, URI or parameter reports
                // null.
                if (result2.getResultCode() == -1) {
                    Intent data2 = result2.getData();
                    if (data2 != null) {
                        Uri data3 = data2.getData();
                        if (data3 != null) {
                            code = data3.getQueryParameter("code");
                        }
                    }
                    if (code != null) {
                        new OnedriveLoadingDialog(activity2, code, callback2).show();
                        return;
                    }
                }
                callback2.invoke(null);
                break;
            default:
                PermissionCallback callback3 = (PermissionCallback) first;
                ComponentActivity activity3 = (ComponentActivity) second;
                // Keys are permission names and values are Boolean grant flags; a null value would
                // throw when unboxed into isGranted.
                Map permissions = (Map) obj;
                ArrayList<String> granted = new ArrayList<>();
                ArrayList<String> rejected = new ArrayList<>();
                for (Object object : permissions.entrySet()) {
                    String permission = (String) ((Map.Entry) object).getKey();
                    boolean isGranted = (Boolean) ((Map.Entry) object).getValue();
                    if (isGranted) {
                        granted.add(permission);
                    } else {
                        rejected.add(permission);
                    }
                }

                // onGranted runs only when every entry was granted. An empty result map
                // triggers neither the callback nor the dialog.
                if (!granted.isEmpty() && rejected.isEmpty()) {
                    callback3.onGranted();
                }

                if (!rejected.isEmpty()) {
                    String[] rejectedForMessage = rejected.toArray(new String[0]);
                    // noPermissions starts true and is ANDed with each rationale check, so once
                    // one permission returns false it stays false, and that permission plus every
                    // later one is listed. For rejected A (true), B (false), C (true) the message
                    // lists B and C; if every check returns true, nothing is listed and no dialog
                    // appears.
                    boolean noPermissions = true;
                    StringBuilder messageBuilder = 
                            new StringBuilder(activity3.getString(R.string.this_app_may_not_work_correctly_without_the_request_permission)).append(":\n\n");
                    for (String permission : rejected) {
                        // Keeps the text after the last dot, so "android.permission.CAMERA"
                        // becomes "CAMERA"; a name without a dot is kept whole because lastIndexOf
                        // returns -1.
                        String cleanPermission =
                                permission.substring(permission.lastIndexOf(".") + 1);
                        boolean check = ActivityCompat.shouldShowRequestPermissionRationale(activity3, permission);
                        noPermissions = noPermissions & check;
                        if (!noPermissions) {
                            messageBuilder.append("· ").append(cleanPermission).append("\n");
                        }
                    }
                    String message = messageBuilder.toString();
                    if (!noPermissions) {
                        // OK passes every rejected permission, not only the listed ones, to
                        // RetryPermissionsListener with the same callback; Cancel uses the shared
                        // DismissListener.
                        new AlertDialog.Builder(activity3)
                                .setTitle(activity3.getString(R.string.permission_required))
                                .setMessage(message)
                                .setPositiveButton(
                                        activity3.getString(android.R.string.ok), 
                                        new RetryPermissionsListener(activity3, rejectedForMessage, callback3))
                                .setNegativeButton(
                                        activity3.getString(android.R.string.cancel), DismissListener.INSTANCE)
                                .create().show();
                    }
                }
                break;
        }
    }
}
