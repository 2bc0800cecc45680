/*
 * Binds a small popup menu layout with delete, edit and reply text views under a FrameLayout root.
 * inflate creates the layout and passes the root to bind, which finds the three items by ID in
 * that order and builds the binding only if all exist. A missing item stops bind with a
 * NullPointerException naming the first absent ID.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class ReaderCmReplyPopupMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView deleteBtn;

  @NonNull
  public final AppCompatTextView editBtn;

  @NonNull
  public final AppCompatTextView replyBtn;

  private ReaderCmReplyPopupMenuBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView deleteBtn, @NonNull AppCompatTextView editBtn,
      @NonNull AppCompatTextView replyBtn) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.replyBtn = replyBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderCmReplyPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderCmReplyPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is added by addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.reader_cm_reply_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderCmReplyPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the null test, so breaking out leaves id pointing at the
    // absent view for the message built after the block.
    missingId: {
      id = R.id.delete_btn;
      AppCompatTextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AppCompatTextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.reply_btn;
      AppCompatTextView replyBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new ReaderCmReplyPopupMenuBinding((FrameLayout) rootView, deleteBtn, editBtn,
          replyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
