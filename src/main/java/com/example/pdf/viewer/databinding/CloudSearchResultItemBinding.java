/*
 * Turns the cloud_search_result_item layout into an object holding its root ConstraintLayout and
 * five children: dot, name, size and time text views and a file-type image. inflate builds the
 * tree and hands it to bind. bind resolves every child by id and either returns a complete binding
 * or throws, so a caller never gets one with a child left unset.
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

public final class CloudSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dot;

  @NonNull
  public final AppCompatImageView ivFileType;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView time;

  private CloudSearchResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dot, @NonNull AppCompatImageView ivFileType,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.dot = dot;
    this.ivFileType = ivFileType;
    this.name = name;
    this.size = size;
    this.time = time;
  }

  /**
   * Returns the narrower ConstraintLayout type, which a Java override of the interface method may
   * do.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root comes back; addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSearchResultItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Five lookups, each leaving the block on null; in a layout lacking both size and time, only
    // size is named because it is checked first.
    missingId: {
      id = R.id.dot;
      AppCompatTextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      AppCompatImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The fully qualified R is the imported R class, so this is the same id as R.id.time.
      id = com.spdfreader.pdfviewer.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CloudSearchResultItemBinding((ConstraintLayout) rootView, dot, ivFileType, name,
          size, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
