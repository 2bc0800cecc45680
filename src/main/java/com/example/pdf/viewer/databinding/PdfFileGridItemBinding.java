/*
 * Gives typed access to the seven child views of the pdf_file_grid_item layout, which has a tags
 * text view where the deleted-item layouts have a days-left one. inflate creates the layout and
 * passes its root to bind, and bind can also wrap a view already inflated from it. bind checks
 * each required child in order and throws on the first absent one, so a returned instance never
 * holds a null field.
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

public final class PdfFileGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dot2;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView tags;

  /**
   * Typed as ShapeableImageView, so the thumbnail id must be on a view of that type. The generic
   * lookup result is cast on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView time;

  private PdfFileGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dot2, @NonNull AppCompatImageView moreBtn,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView tags, @NonNull ShapeableImageView thumbnail,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.dot2 = dot2;
    this.moreBtn = moreBtn;
    this.name = name;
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
  public static PdfFileGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfFileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root itself, not the parent. The
    // parent, if given, still provides layout parameters.
    View root = inflater.inflate(R.layout.pdf_file_grid_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfFileGridItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup; when a view is missing, the break skips all later lookups
    // and leaves id naming that view. For example, with tags absent, id is R.id.tags.
    missingId: {
      id = R.id.dot2;
      // findChildViewById searches below rootView and returns null when no view has the id.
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

      id = R.id.tags;
      AppCompatTextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // root.
      return new PdfFileGridItemBinding((ConstraintLayout) rootView, dot2, moreBtn, name, size,
          tags, thumbnail, time);
    }
    // getResourceName gives the id's package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
