/*
 * Holds typed references to the splash screen's views, under a MotionLayout root. inflate loads
 * the layout detached from any parent, adds it to the parent when asked, and hands the root to
 * bind. bind looks up each required child by id in a fixed order and throws NullPointerException
 * naming the first one that is absent. The constructor is private and bind is its only caller, so
 * every view field of a built binding is non-null.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final AppCompatImageView appIcon;

    @NonNull
    public final AppCompatTextView appName;

    @NonNull
    public final AppCompatTextView copyRight;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final FrameLayout nativeContainer;

    @NonNull
    public final AppCompatTextView skipBtn;

    private ActivitySplashBinding(@NonNull MotionLayout rootView,
            @NonNull AppCompatImageView appIcon, @NonNull AppCompatTextView appName,
            @NonNull AppCompatTextView copyRight, @NonNull MotionLayout motionLayout,
            @NonNull FrameLayout nativeContainer, @NonNull AppCompatTextView skipBtn) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.copyRight = copyRight;
        this.motionLayout = motionLayout;
        this.nativeContainer = nativeContainer;
        this.skipBtn = skipBtn;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root view gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params while
        // attaching stays under the caller's control; when attachToParent is true, parent must not
        // be null or addView throws.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id reported in the exception.
        int id;
        missingId: {
            id = R.id.app_icon;
            // findChildViewById searches rootView's descendants but not rootView itself, so each
            // of these ids must belong to a child view.
            AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.app_name;
            AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.copy_right;
            AppCompatTextView copyRight = ViewBindings.findChildViewById(rootView, id);
            if (copyRight == null) {
                break missingId;
            }

            // The motionLayout field is the root itself, so it needs no lookup or null check; a
            // root that is not a MotionLayout fails with ClassCastException.
            MotionLayout motionLayout = (MotionLayout) rootView;

            id = R.id.native_container;
            FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missingId;
            }

            id = R.id.skip_btn;
            AppCompatTextView skipBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipBtn == null) {
                break missingId;
            }

            return new ActivitySplashBinding((MotionLayout) rootView, appIcon, appName, copyRight,
                    motionLayout, nativeContainer, skipBtn);
        }
        // Reached with id set to the first failed lookup; for example, if app_icon is found but
        // app_name is not, the message names app_name and skip_btn is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
