/*
 * Binds the cloud_melberio_item layout's avatar card, avatar image, close icon, email and
 * user-name text, and a divider line to typed fields. The inflate overloads produce the view tree
 * and pass it to bind. bind resolves the six ids one after another inside a labeled block, and any
 * miss jumps out to a single error path, so construction happens only when all six views are
 * present.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

/**
 * Holds cloud_melberio_item's root and six child views; every field is final and non-null.
 */
public final class CloudAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView avatarCv;

  @NonNull
  public final AppCompatImageView avatarImg;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final AppCompatTextView userName;

  private CloudAccountItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView avatarCv,
      @NonNull AppCompatImageView avatarImg, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView email, @NonNull View lineHorizontal,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.avatarCv = avatarCv;
    this.avatarImg = avatarImg;
    this.close = close;
    this.email = email;
    this.lineHorizontal = lineHorizontal;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs, while the parent still supplies layout params. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cloud_melberio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudAccountItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves exactly the id that
    // failed. For example, if avatar_img is absent, the block stops with id set to it, and the
    // message names avatar_img, not avatar_cv.
    missingId: {
      id = R.id.avatar_cv;
      CardView avatarCv = ViewBindings.findChildViewById(rootView, id);
      if (avatarCv == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      AppCompatImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CloudAccountItemBinding((ConstraintLayout) rootView, avatarCv, avatarImg, close,
          email, lineHorizontal, userName);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
