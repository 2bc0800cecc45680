/*
 * Wraps a loading row made of a ConstraintLayout root with a ProgressBar and a progress text.
 * inflate creates the view detached, adds it to the parent if asked, and hands it to bind. bind
 * finds both children by id and builds the binding, or throws for the first one missing.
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

public final class GlobalLoadingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * itemView is the same object as rootView and getRoot.
     */
    @NonNull
    public final ConstraintLayout itemView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView progressTxt;

    private GlobalLoadingItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout itemView, @NonNull ProgressBar progress,
        @NonNull AppCompatTextView progressTxt) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.progress = progress;
        this.progressTxt = progressTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the addView below does the attaching, and only when
        // attachToParent is true.
        View root = inflater.inflate(com.spdfreader.pdfviewer.R.layout.global_loading_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalLoadingItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Here the root is cast before any lookup, so a root of another type fails with
            // ClassCastException before any id is checked.
            ConstraintLayout itemView = (ConstraintLayout) rootView;

            // id is set before each lookup so the throw below can name whichever view was missing;
            // progress is checked before progress_txt.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = com.spdfreader.pdfviewer.R.id.progress_txt;
            AppCompatTextView progressTxt = ViewBindings.findChildViewById(rootView, id);
            if (progressTxt == null) {
                break missingId;
            }

            return new GlobalLoadingItemBinding((ConstraintLayout) rootView, itemView, progress,
                    progressTxt);
        }
        // Resolves the failing id to its resource name for the exception message; getResourceName
        // needs that id to exist in the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
