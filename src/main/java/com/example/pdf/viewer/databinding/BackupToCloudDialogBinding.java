/*
 * Holds typed references to the cloud backup progress dialog's views: a cancel button, name,
 * percent and title texts and a progress bar under a ConstraintLayout root. Creation goes through
 * inflate and then bind, which finds the five children by id and throws a NullPointerException
 * naming the first one missing. bind is the only caller of the private constructor, so a built
 * binding never holds a null view.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class BackupToCloudDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cancelBtn;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView percent;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView title;

    private BackupToCloudDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView name,
            @NonNull AppCompatTextView percent, @NonNull ProgressBar progress,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.name = name;
        this.percent = percent;
        this.progress = progress;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackupToCloudDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the dialog root has no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackupToCloudDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView so that
        // attachToParent alone decides it, and a true flag with a null parent throws.
        View root = inflater.inflate(R.layout.backup_to_cloud_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackupToCloudDialogBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id reported in the exception.
        int id;
        missingId: {
            // Lookups run in the order cancel_btn, name, percent, progress, title; when several
            // are absent, only the first in that order is reported.
            id = R.id.cancel_btn;
            AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.percent;
            AppCompatTextView percent = ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }

            id = com.spdfreader.pdfviewer.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = com.spdfreader.pdfviewer.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five children exist; the root is cast, not looked up, so a
            // root that is not a ConstraintLayout throws ClassCastException here.
            return new BackupToCloudDialogBinding((ConstraintLayout) rootView, cancelBtn, name,
                    percent, progress, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
