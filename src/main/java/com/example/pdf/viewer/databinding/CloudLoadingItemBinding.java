/*
 * Wraps the cloud_loading_item layout, whose root ConstraintLayout is the only view it exposes. No
 * children are looked up, so bind only checks for null and casts.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.spdfreader.pdfviewer.R;

public final class CloudLoadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CloudLoadingItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root is returned; addView does the attaching
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.cloud_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudLoadingItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter; a non-null view that is not a
    // ConstraintLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CloudLoadingItemBinding((ConstraintLayout) rootView);
  }
}
