/*
 * Binds the global_search_header_item layout to typed fields: an icon image and a path text, both
 * children of a root ConstraintLayout. inflate creates the tree, optionally adds it to a parent,
 * and hands the root to bind. bind resolves each child by ID, in order, and throws
 * NullPointerException naming the first one that is missing.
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
import com.spdfreader.pdfviewer.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GlobalSearchHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView path;

  private GlobalSearchHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView path) {
    this.rootView = rootView;
    this.icon = icon;
    this.path = path;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the item's root is returned. It is added to parent
    // below only on request, which needs parent to be non-null.
    View root = inflater.inflate(com.spdfreader.pdfviewer.R.layout.global_search_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id set to the failing ID; the message after
    // the block names it.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.path;
      AppCompatTextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout whose root has another
      // type throws ClassCastException here.
      return new GlobalSearchHeaderItemBinding((ConstraintLayout) rootView, icon, path);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
