/*
 * Binds the cloud_search_history_item layout to a delete image, a clock image and a search text
 * view under a ConstraintLayout root. Callers either inflate a new tree or pass an existing one to
 * bind. bind looks up the three children in a fixed order and throws NullPointerException naming
 * the first absent id.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

/**
 * The child fields are public and final, so a holder reads them directly, and they stay tied to
 * the one root passed to bind.
 */
public final class CloudSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final TextView searchText;

  private CloudSearchHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView ivClock,
      @NonNull TextView searchText) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivClock = ivClock;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no layout parameters from a container and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned view is the layout root, not the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.cloud_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSearchHistoryItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new CloudSearchHistoryItemBinding((ConstraintLayout) rootView, btnDelete, ivClock,
          searchText);
    }
    // Reached only through a break, so id holds the view that failed; for example, a tree with
    // btn_delete and iv_clock but no search_text reports search_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
