/*
 * Wraps the recent_file_grid_item layout and holds typed references to ten of its child views, so
 * callers use fields instead of looking each view up by id. Both inflate overloads end in bind,
 * which searches below the root for every child and builds the holder only when all of them are
 * found. Otherwise it throws and names the first missing id. getRoot returns the ConstraintLayout
 * those children were found under.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class RecentFileGridItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the view it is given to ConstraintLayout, so
   * the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final AppCompatTextView dot1;

  @NonNull
  public final AppCompatTextView dot2;

  @NonNull
  public final AppCompatImageView driveIcon;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView tags;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null; each public field is therefore never null.
   */
  private RecentFileGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkbox, @NonNull AppCompatTextView dot1,
      @NonNull AppCompatTextView dot2, @NonNull AppCompatImageView driveIcon,
      @NonNull AppCompatImageView moreBtn, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView tags,
      @NonNull ShapeableImageView thumbnail, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.driveIcon = driveIcon;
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

  /**
   * With no parent, LayoutInflater ignores the layout_* attributes on the layout's top element,
   * and the returned root is not attached anywhere.
   */
  @NonNull
  public static RecentFileGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params during inflation; passing true for
   * attachToParent needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static RecentFileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps inflate returning
    // the layout's own root; with true, LayoutInflater would return the parent, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(com.spdfreader.pdfviewer.R.layout.recent_file_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first one that returns null breaks out of the labelled
   * block. For example, if checkbox is found but dot1 is not, id still holds dot1's id at the
   * break, so the exception names dot1 and the later lookups never run.
   */
  @NonNull
  public static RecentFileGridItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup is still readable after
    // the break.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = com.spdfreader.pdfviewer.R.id.drive_icon;
      AppCompatImageView driveIcon = ViewBindings.findChildViewById(rootView, id);
      if (driveIcon == null) {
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

      id = com.spdfreader.pdfviewer.R.id.tags;
      AppCompatTextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; this happens
      // only after all ten children were found.
      return new RecentFileGridItemBinding((ConstraintLayout) rootView, checkbox, dot1, dot2,
          driveIcon, moreBtn, name, size, tags, thumbnail, time);
    }
    // Converts the numeric id into its package:type/name resource form so the message names the
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
