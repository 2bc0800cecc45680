/*
 * Wraps the comment_result_line_item layout, whose root FrameLayout is the only view exposed. bind
 * performs no child lookups, only a null check and a cast.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.spdfreader.pdfviewer.R;

public final class CommentResultLineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CommentResultLineItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentResultLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentResultLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the FrameLayout root comes back; addView attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comment_result_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentResultLineItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter; a non-null view that is not a
    // FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommentResultLineItemBinding((FrameLayout) rootView);
  }
}
