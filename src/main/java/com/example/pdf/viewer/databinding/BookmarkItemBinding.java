/*
 * Holds typed references to the views of one bookmark row, under a ConstraintLayout root. inflate
 * loads the row layout without attaching it, attaches it to the parent only on request, and passes
 * it to bind. bind resolves nine children by id and throws a NullPointerException naming the first
 * one it cannot find. background and divider are typed only as View; the other seven are image or
 * text views.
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

public final class BookmarkItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final AppCompatImageView checkbox;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView dot1;

    @NonNull
    public final AppCompatImageView driveIcon;

    @NonNull
    public final AppCompatImageView moreBtn;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatTextView title;

    private BookmarkItemBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
            @NonNull AppCompatImageView checkbox, @NonNull AppCompatTextView description,
            @NonNull View divider, @NonNull AppCompatTextView dot1,
            @NonNull AppCompatImageView driveIcon, @NonNull AppCompatImageView moreBtn,
            @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.background = background;
        this.checkbox = checkbox;
        this.description = description;
        this.divider = divider;
        this.dot1 = dot1;
        this.driveIcon = driveIcon;
        this.moreBtn = moreBtn;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the row gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the row layout params from the
        // parent without adding it; addView runs only when attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.bookmark_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id reported in the exception.
        int id;
        missingId: {
            // Each lookup searches rootView's descendants, not rootView, and the first absent view
            // ends the search; background is checked first, so a row missing both background and
            // title reports background.
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = com.spdfreader.pdfviewer.R.id.checkbox;
            // findChildViewById is generic and its result type comes from the variable; an id that
            // names a view of another class fails here with ClassCastException rather than with
            // the missing-view error.
            AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dot1;
            AppCompatTextView dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.drive_icon;
            AppCompatImageView driveIcon = ViewBindings.findChildViewById(rootView, id);
            if (driveIcon == null) {
                break missingId;
            }

            id = R.id.more_btn;
            AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreBtn == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = com.spdfreader.pdfviewer.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all nine children were found; the root cast then requires a
            // ConstraintLayout.
            return new BookmarkItemBinding((ConstraintLayout) rootView, background, checkbox,
                    description, divider, dot1, driveIcon, moreBtn, thumbnail, title);
        }
        // Turns the numeric id of the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
