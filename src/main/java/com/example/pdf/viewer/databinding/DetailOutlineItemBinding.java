/*
 * Wraps one inflated detail_outline_item layout with references to its root and four required
 * children. The inflate methods create the tree, optionally add it to a parent, and pass it to
 * bind. bind looks the children up by id in a fixed order and constructs the binding only if all
 * of them are found. bind may also be called on its own for a tree inflated elsewhere.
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

public final class DetailOutlineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomLine and line are plain View fields, so any view class under those ids satisfies the
   * lookups.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Called only from bind after every lookup succeeded, so no field is null.
   */
  private DetailOutlineItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull View line, @NonNull AppCompatImageView moreBtn, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.line = line;
    this.moreBtn = moreBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailOutlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailOutlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the addView below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_outline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailOutlineItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // When bottom_line and line resolve but more_btn does not, id is left at more_btn, title is
    // not searched, and the exception names more_btn.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DetailOutlineItemBinding((ConstraintLayout) rootView, bottomLine, line, moreBtn,
          title);
    }
    // getResourceName gives the full resource name of whichever id was last assigned, which is the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
