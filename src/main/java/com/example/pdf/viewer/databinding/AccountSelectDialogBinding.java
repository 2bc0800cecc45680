/*
 * View binding for the account_select_dialog layout. inflate builds the view tree, and bind finds
 * six required children under its ConstraintLayout root and keeps them in final fields, so callers
 * avoid repeated lookups. If a child is missing, bind throws instead of returning a partly filled
 * binding.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class AccountSelectDialogBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView dropbox;
    @NonNull
    public final AppCompatTextView googleDrive;
    @NonNull
    public final View lineGoogleDrive;
    @NonNull
    public final View lineOneDrive;
    @NonNull
    public final AppCompatTextView oneDrive;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private: instances come only from bind, after every child has been found.
     */
    private AccountSelectDialogBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatTextView dropbox2, @NonNull AppCompatTextView googleDrive2, @NonNull View lineGoogleDrive2, @NonNull View lineOneDrive2, @NonNull AppCompatTextView oneDrive2, @NonNull AppCompatTextView title2) {
        this.rootView = rootView2;
        this.dropbox = dropbox2;
        this.googleDrive = googleDrive2;
        this.lineGoogleDrive = lineGoogleDrive2;
        this.lineOneDrive = lineOneDrive2;
        this.oneDrive = oneDrive2;
        this.title = title2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccountSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false and then attached by hand, so root is the
        // inflated view itself and not the parent, which inflate would return otherwise.
        View root = inflater.inflate(R.layout.account_select_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSelectDialogBinding bind(@NonNull View rootView2) {
        // id holds the id of the lookup in progress; when one returns null, the nested ifs fall
        // through and the exception names that view. For example, if dropbox and google_drive are
        // found but line_google_drive is missing, id is R.id.line_google_drive at the throw.
        int id = R.id.dropbox;
        // findChildViewById searches the descendants of rootView2, never rootView2 itself, and
        // returns null when nothing matches.
        AppCompatTextView dropbox2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.dropbox);
        if (dropbox2 != null) {
            id = R.id.google_drive;
            AppCompatTextView googleDrive2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.google_drive);
            if (googleDrive2 != null) {
                id = R.id.line_google_drive;
                View lineGoogleDrive2 = ViewBindings.findChildViewById(rootView2, R.id.line_google_drive);
                if (lineGoogleDrive2 != null) {
                    id = R.id.line_one_drive;
                    View lineOneDrive2 = ViewBindings.findChildViewById(rootView2, R.id.line_one_drive);
                    if (lineOneDrive2 != null) {
                        id = R.id.one_drive;
                        AppCompatTextView oneDrive2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.one_drive);
                        if (oneDrive2 != null) {
                            id = com.spdfreader.pdfviewer.R.id.title;
                            AppCompatTextView title2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, com.spdfreader.pdfviewer.R.id.title);
                            if (title2 != null) {
                                // The root is cast to ConstraintLayout, so binding a view of
                                // another type throws ClassCastException.
                                return new AccountSelectDialogBinding((ConstraintLayout) rootView2, dropbox2, googleDrive2, lineGoogleDrive2, lineOneDrive2, oneDrive2, title2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id in
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
