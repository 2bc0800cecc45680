/*
 * Wraps one inflated copy_file_from_uri_dialog layout, holding its root plus a ProgressBar and two
 * text views. inflate builds the tree and hands it to bind. bind finds the three children by id in
 * order and calls the private constructor only when all of them exist. bind can be used on its own
 * for a tree that was inflated elsewhere.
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

public final class CopyFileFromUriDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView stopBtn;

  @NonNull
  public final AppCompatTextView title;

  private CopyFileFromUriDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView stopBtn,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.progress = progress;
    this.stopBtn = stopBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyFileFromUriDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyFileFromUriDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the root is added below instead, so attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(com.spdfreader.pdfviewer.R.layout.copy_file_from_uri_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyFileFromUriDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // With three lookups, id can end as progress, stop_btn or title; if progress exists but
    // stop_btn does not, the message names stop_btn and title is not searched.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.stop_btn;
      AppCompatTextView stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CopyFileFromUriDialogBinding((ConstraintLayout) rootView, progress, stopBtn,
          title);
    }
    // The failing id is turned into its full resource name before being put into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
