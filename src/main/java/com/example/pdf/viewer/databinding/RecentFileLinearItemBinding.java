/*
 * Wraps the recent_file_linear_item layout and exposes thirteen of its views as typed public
 * fields, so callers can read them directly. Both inflate overloads go through bind, which looks
 * up each child by id in a fixed order and stops at the first one that is absent. Unlike the
 * children, the root field is not looked up: it is the view handed to bind, cast to
 * ConstraintLayout. When every lookup succeeds, the private constructor stores all views and
 * getRoot returns that same root.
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

public final class RecentFileLinearItemBinding implements ViewBinding {
  /**
   * Same object as the public root field; bind passes the one cast view into both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this id;
   * only View methods are available without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final View divider;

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

  /**
   * Not found by id and never null-checked, since it is the view bind received and not a child of
   * it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView tags;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView time;

  private RecentFileLinearItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull AppCompatImageView checkbox, @NonNull View divider,
      @NonNull AppCompatTextView dot1, @NonNull AppCompatTextView dot2,
      @NonNull AppCompatImageView driveIcon, @NonNull AppCompatImageView moreBtn,
      @NonNull AppCompatTextView name, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView tags,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.background = background;
    this.checkbox = checkbox;
    this.divider = divider;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.driveIcon = driveIcon;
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

  /**
   * Without a parent, the layout_* attributes on the layout's top element are not applied, and the
   * result stays detached until a caller adds it to a view tree.
   */
  @NonNull
  public static RecentFileLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent calls addView on parent, so that case needs a non-null parent.
   */
  @NonNull
  public static RecentFileLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent generate the layout
    // params, while inflate still returns this layout's root. Attaching here instead would make
    // LayoutInflater return the parent.
    View root = inflater.inflate(R.layout.recent_file_linear_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On the first null lookup, id holds that view's id and control jumps past the return to the
   * exception. For example, a layout lacking divider throws a NullPointerException naming divider,
   * even if background and checkbox were present.
   */
  @NonNull
  public static RecentFileLinearItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.drive_icon;
      AppCompatImageView driveIcon = ViewBindings.findChildViewById(rootView, id);
      if (driveIcon == null) {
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

      // This cast sits between the name and size lookups, so a root that is not a ConstraintLayout
      // raises ClassCastException here, after the first eight children were found but before size,
      // tags, thumbnail and time are checked.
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

      return new RecentFileLinearItemBinding((ConstraintLayout) rootView, background, checkbox,
          divider, dot1, dot2, driveIcon, moreBtn, name, root, size, tags, thumbnail, time);
    }
    // The numeric id is turned into its package:type/name resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
