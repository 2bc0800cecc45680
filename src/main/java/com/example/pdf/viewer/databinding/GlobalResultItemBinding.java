/*
 * Binds the views of the global_result_item layout to typed fields. inflate builds the view tree
 * and, if asked, adds it to a parent, then passes it to bind. bind looks up the author text, image
 * and title children by ID and pairs them with the root ConstraintLayout, which also serves as
 * itemView. If any of the three children is absent, bind throws, so renaming or removing one of
 * them in the layout breaks every caller at bind time.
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

public final class GlobalResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final AppCompatTextView title;

  private GlobalResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView author, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout itemView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.author = author;
    this.image = image;
    this.itemView = itemView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the item's own root rather than
    // the parent. The parent is still passed so that the root's layout params are generated for
    // it. Attaching happens separately below.
    View root = inflater.inflate(R.layout.global_result_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalResultItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block reports that exact view.
    missingId: {
      id = R.id.author;
      AppCompatTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // itemView is the root itself and is not searched for, so it can never be missing. A root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = com.spdfreader.pdfviewer.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GlobalResultItemBinding((ConstraintLayout) rootView, author, image, itemView,
          title);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
