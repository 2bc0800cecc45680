/*
 * Holds typed references to the views of the detail_thumbnail_item layout: a page text, a
 * thumbnail image and an inner ConstraintLayout. Callers either inflate the layout through one of
 * the inflate overloads, which both end in bind, or call bind on a root that is already inflated.
 * bind looks up each view once, and the fields then stay fixed for the life of the object.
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

public final class DetailThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView page;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final ConstraintLayout thumbItem;

  private DetailThumbnailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView page, @NonNull AppCompatImageView thumbImage,
      @NonNull ConstraintLayout thumbItem) {
    this.rootView = rootView;
    this.page = page;
    this.thumbImage = thumbImage;
    this.thumbItem = thumbItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is always
    // done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailThumbnailItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, it still holds
    // the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.page;
      AppCompatTextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.thumb_item;
      // The lookup searches the root's children, so thumb_item must be a descendant; the root
      // itself is not matched even if it carries that id.
      ConstraintLayout thumbItem = ViewBindings.findChildViewById(rootView, id);
      if (thumbItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type fails with a
      // ClassCastException.
      return new DetailThumbnailItemBinding((ConstraintLayout) rootView, page, thumbImage,
          thumbItem);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so a missing
    // thumb_image view yields a message ending in its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
