/*
 * Polls once a second on the main looper to see whether the given permissions are granted. When
 * they are, it brings the activity back to the front with REORDER_TO_FRONT, stops polling and
 * calls onGranted. The instance also observes the activity's lifecycle, so any ON_START cancels
 * the polling and drops the activity reference.
 */
package com.example.permissions.helper.normal;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import permission.PermissionCallback;
import permission.PermissionUtils;

import java.util.Arrays;

public class PermissionSettingHandle implements LifecycleObserver {

    private static final int DELAY = 1000;
    private Handler handler;
    private Runnable runnable;
    private ComponentActivity activity;

    public static PermissionSettingHandle makeInstance() {
        return new PermissionSettingHandle();
    }

    public void startSettingPermissionBackAction(ComponentActivity activity, String[] permissions
            , PermissionCallback callback) {
        this.activity = activity;
        // The observer is registered before handler and runnable exist. If the activity is already
        // started, the ON_START replayed on registration hits the null guard in closeHandler and
        // cannot cancel the polling that begins below.
        this.activity.getLifecycle().addObserver(this);
        handler = new Handler(Looper.getMainLooper());
        final ComponentActivity permissionActivity = this.activity;
        runnable = new Runnable() {
            @Override
            public void run() {
                if (PermissionUtils.isGranted(permissionActivity, Arrays.asList(permissions))) {
                    backToMyApp(callback);
                } else {
                    handler.postDelayed(this, DELAY);
                }
            }
        };
        handler.postDelayed(runnable, DELAY);
    }

    private void backToMyApp(PermissionCallback callback) {
        Intent it = new Intent(this.activity, this.activity.getClass());
        it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(it);
        closeHandler();
        //call onPermissionGranted
        callback.onGranted();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void closeHandler() {
        // The guard makes repeat calls harmless, because after the first call the fields are null.
        if (activity != null && handler != null && runnable != null) {
            activity.getLifecycle().removeObserver(this);
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
            activity = null;
        }
    }
}
