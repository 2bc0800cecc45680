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

/**
 * ViewBinding for {@code R.layout.local_result_search_item.xml}
 */
public final class LocalResultSearchItemBinding implements ViewBinding {
  /**
   * The root View is an alias of the {@link #getRoot()} View
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child Views
   */
  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final AppCompatTextView title;

  private LocalResultSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView author, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout itemView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.author = author;
    this.image = image;
    this.itemView = itemView;
    this.title = title;
  }

  /**
   * @return {@link #rootView}
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalResultSearchItemBinding bind(@NonNull View root) {
    int id;
    // Labeled block: a failed lookup exits with id naming the missing view for the exception.
    missingId: {
      id = R.id.author;
      AppCompatTextView author = ViewBindings.findChildViewById(root, id);
      if (author == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      // The root itself is used as itemView, so itemView and getRoot() return the same object.
      ConstraintLayout rootView = (ConstraintLayout) root;
      id = com.spdfreader.pdfviewer.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Argument order is root, author, image, itemView (the root again), title; it must match the
      // constructor.
      return new LocalResultSearchItemBinding((ConstraintLayout) root, author, image,
          rootView, title);
    }
    // id holds the last lookup attempted, which is the one that failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocalResultSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalResultSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached manually below so the parent only supplies layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.local_result_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
