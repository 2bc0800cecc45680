/*
 * Gives typed access to the child views of the pdf_file_linear_item layout, including a divider, a
 * tags text view and a second reference to the root. inflate creates the layout and passes its
 * root to bind, and bind can also wrap a view already inflated from it. bind looks up each
 * required child in a fixed order and throws on the first missing one, so a returned instance has
 * every field set to a non-null view.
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

public final class PdfFileLinearItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so any view type with the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView dot1;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView tags;

  /**
   * A plain AppCompatImageView here, whereas the grid layout uses ShapeableImageView for its
   * thumbnail.
   */
  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView time;

  private PdfFileLinearItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView dot1, @NonNull AppCompatImageView moreBtn,
      @NonNull AppCompatTextView name, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView tags,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.divider = divider;
    this.dot1 = dot1;
    this.moreBtn = moreBtn;
    this.name = name;
    this.root = root;
    this.size = size;
    this.tags = tags;
    this.thumbnail = thumbnail;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfFileLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfFileLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root for bind, while a given parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.pdf_file_linear_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a parent must be passed in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfFileLinearItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the first missing view in this order. If
    // divider and time are both absent, only R.id.divider is named.
    missingId: {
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

      id = R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting instead of searching means the root needs no null check. A root of another type
      // throws ClassCastException here, before size, tags, thumbnail and time are searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tags;
      AppCompatTextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView is cast again here, so the first argument and root are the same object.
      return new PdfFileLinearItemBinding((ConstraintLayout) rootView, divider, dot1, moreBtn, name,
          root, size, tags, thumbnail, time);
    }
    // The message carries the id's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
