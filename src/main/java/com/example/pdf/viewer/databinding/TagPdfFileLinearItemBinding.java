/*
 * Holds the view binding for tag_pdf_file_linear_item, a list row with twelve required child
 * views: the grid cell's eleven plus a divider, with the thumbnail typed as AppCompatImageView.
 * inflate produces the row and hands it to bind. bind searches the ids in declaration order and
 * either returns an instance whose every field is non-null or throws a NullPointerException naming
 * the first id not found. The one-argument inflate gives the row no parent, so it gets no
 * parent-derived layout params.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.spdfreader.pdfviewer.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TagPdfFileLinearItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkbox;

  /**
   * Typed as plain View, so any view type under the divider id satisfies bind.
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

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatImageView sourceIcon;

  @NonNull
  public final AppCompatTextView tagContent;

  @NonNull
  public final AppCompatImageView tagIcon;

  /**
   * ShapeableImageView extends AppCompatImageView, so this lookup accepts either type, while the
   * grid cell's lookup accepts only ShapeableImageView.
   */
  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView time;

  private TagPdfFileLinearItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkbox, @NonNull View divider,
      @NonNull AppCompatTextView dot1, @NonNull AppCompatTextView dot2,
      @NonNull AppCompatImageView moreBtn, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView size, @NonNull AppCompatImageView sourceIcon,
      @NonNull AppCompatTextView tagContent, @NonNull AppCompatImageView tagIcon,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.moreBtn = moreBtn;
    this.name = name;
    this.size = size;
    this.sourceIcon = sourceIcon;
    this.tagContent = tagContent;
    this.tagIcon = tagIcon;
    this.thumbnail = thumbnail;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagPdfFileLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagPdfFileLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(com.spdfreader.pdfviewer.R.layout.tag_pdf_file_linear_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagPdfFileLinearItemBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs; if checkbox is found but divider is missing, the
    // exception names divider and no later id is searched.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches below rootView and returns null when rootView is not a
      // ViewGroup, so a bare view passed as root fails at this first lookup with the checkbox id.
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.dot1;
      AppCompatTextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.dot2;
      AppCompatTextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.source_icon;
      AppCompatImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.tag_content;
      AppCompatTextView tagContent = ViewBindings.findChildViewById(rootView, id);
      if (tagContent == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.tag_icon;
      AppCompatImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // com.spdfreader.pdfviewer.R.id.time follows the same integer-match rule as the checkbox id.
      id = com.spdfreader.pdfviewer.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // divider is the second argument, matching the constructor; moving it would fail to compile,
      // since it is typed View, not AppCompatImageView.
      return new TagPdfFileLinearItemBinding((ConstraintLayout) rootView, checkbox, divider, dot1,
          dot2, moreBtn, name, size, sourceIcon, tagContent, tagIcon, thumbnail, time);
    }
    // The message carries the full resource name of the missing id, so the failing layout entry
    // can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
