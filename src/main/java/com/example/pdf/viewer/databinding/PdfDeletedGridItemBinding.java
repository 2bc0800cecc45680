/*
 * Gives typed access to the seven child views of the pdf_deleted_grid_item layout. Callers either
 * inflate the layout, which passes the new root to bind, or call bind on a view already inflated
 * from it. bind finds every required child and throws before building anything if one is absent,
 * so each field of a returned instance is non-null and keeps the same view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.spdfreader.pdfviewer.R;

public final class PdfDeletedGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dayLeft;

  @NonNull
  public final AppCompatTextView dot2;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private PdfDeletedGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dayLeft, @NonNull AppCompatTextView dot2,
      @NonNull AppCompatImageView moreBtn, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView size, @NonNull ShapeableImageView thumbnail,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.dayLeft = dayLeft;
    this.dot2 = dot2;
    this.moreBtn = moreBtn;
    this.name = name;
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
  public static PdfDeletedGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfDeletedGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new root rather than the
    // parent, and that root is the view bind needs. A given parent still supplies layout
    // parameters. Attaching is then done by addView, which is reached only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pdf_deleted_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfDeletedGridItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view in this
    // order. With dot2 absent, for example, id is R.id.dot2 and the later lookups never run.
    missingId: {
      id = R.id.day_left;
      AppCompatTextView dayLeft = ViewBindings.findChildViewById(rootView, id);
      if (dayLeft == null) {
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

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // The generic result is cast to ShapeableImageView on assignment, so a view of another type
      // under this id throws ClassCastException.
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new PdfDeletedGridItemBinding((ConstraintLayout) rootView, dayLeft, dot2, moreBtn,
          name, size, thumbnail, time);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
