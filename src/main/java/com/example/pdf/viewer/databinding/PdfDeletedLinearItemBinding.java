/*
 * Gives typed access to the child views of the pdf_deleted_linear_item layout, including a divider
 * and a second reference to the root. inflate creates the layout and hands its root to bind, and
 * bind may also be called on a view already inflated from it. Each required child is looked up in
 * a fixed order, and the first missing one aborts with an exception, so every field of a returned
 * instance is non-null.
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

public final class PdfDeletedLinearItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dayLeft;

  /**
   * Held as a plain View, so a view of any type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView dot1;

  @NonNull
  public final AppCompatTextView dot2;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field and
   * getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been
   * checked.
   */
  private PdfDeletedLinearItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dayLeft, @NonNull View divider, @NonNull AppCompatTextView dot1,
      @NonNull AppCompatTextView dot2, @NonNull AppCompatImageView moreBtn,
      @NonNull AppCompatTextView name, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView size, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.dayLeft = dayLeft;
    this.divider = divider;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.moreBtn = moreBtn;
    this.name = name;
    this.root = root;
    this.size = size;
    this.thumbnail = thumbnail;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfDeletedLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfDeletedLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself for bind, while a parent,
    // if given, still supplies its layout parameters.
    View root = inflater.inflate(R.layout.pdf_deleted_linear_item, parent, false);
    if (attachToParent) {
      // addView runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfDeletedLinearItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block reports the first missing view
    // in lookup order. If only the divider is absent, for example, the message names R.id.divider.
    missingId: {
      id = R.id.day_left;
      AppCompatTextView dayLeft = ViewBindings.findChildViewById(rootView, id);
      if (dayLeft == null) {
        break missingId;
      }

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

      id = R.id.dot2;
      AppCompatTextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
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

      // The root is cast rather than looked up, so it needs no null check. A root of another type
      // throws ClassCastException here, before size and the later views are searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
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

      // rootView is cast again, so the first and the eighth arguments are the same object.
      return new PdfDeletedLinearItemBinding((ConstraintLayout) rootView, dayLeft, divider, dot1,
          dot2, moreBtn, name, root, size, thumbnail, time);
    }
    // The resource name, not the bare integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
