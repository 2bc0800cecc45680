/*
 * Binds the global_show_more_item layout, exposing two plain View children, bottomView and
 * itemView, under a ConstraintLayout root. inflate produces the tree, attaches it to a parent only
 * when asked, and delegates to bind. bind finds both children by ID and throws
 * NullPointerException naming whichever ID it could not find.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class GlobalShowMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Unlike the root-based itemView of the result item binding, this is a separate child found by
   * R.id.item_view.
   */
  @NonNull
  public final View itemView;

  private GlobalShowMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull View itemView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalShowMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalShowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself. Attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.global_show_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalShowMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_view then item_view. If both are missing, only bottom_view
    // is reported, because the first failure exits the block.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.item_view;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      return new GlobalShowMoreItemBinding((ConstraintLayout) rootView, bottomView, itemView);
    }
    // The resource name of the failing ID is built only on the error path and becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
