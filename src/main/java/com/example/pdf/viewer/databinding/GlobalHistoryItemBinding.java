/*
 * Wraps a list row whose root is a ConstraintLayout holding a clear icon and a history text.
 * inflate creates the view detached, adds it to the parent only when asked, then calls bind. bind
 * looks each child up by id and either returns a binding holding the views or throws, naming the
 * first id it could not find.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class GlobalHistoryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView clearIv;

    @NonNull
    public final AppCompatTextView historyTxt;

    /**
     * itemView is the root itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout itemView;

    private GlobalHistoryItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView clearIv, @NonNull AppCompatTextView historyTxt,
        @NonNull ConstraintLayout itemView) {
        this.rootView = rootView;
        this.clearIv = clearIv;
        this.historyTxt = historyTxt;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the view; attaching is left to the addView
        // below, and happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.global_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves its id in id and breaks out of the labelled block to the
        // shared throw; success returns from inside the block. Lookups run in order, so if both
        // views are missing the message names clear_iv.
        missingId: {
            id = R.id.clear_iv;
            AppCompatImageView clearIv = ViewBindings.findChildViewById(rootView, id);
            if (clearIv == null) {
                break missingId;
            }

            id = R.id.history_txt;
            AppCompatTextView historyTxt = ViewBindings.findChildViewById(rootView, id);
            if (historyTxt == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a root that is not a ConstraintLayout passes
            // the id checks and then throws ClassCastException here.
            ConstraintLayout itemView = (ConstraintLayout) rootView;

            return new GlobalHistoryItemBinding((ConstraintLayout) rootView, clearIv, historyTxt,
                    itemView);
        }
        // getResourceName turns the int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
