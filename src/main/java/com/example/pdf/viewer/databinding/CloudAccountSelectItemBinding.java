/*
 * Gives typed access to the views of cloud_melberio_select_item: the avatar card and image, email
 * and user-name text, a divider and an arrow icon. Both inflate overloads feed the new root into
 * bind, whose lookups run in field order inside a labeled block. The first id not found ends the
 * block and is turned into a NullPointerException, so partial bindings never escape.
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
 * Holds cloud_melberio_select_item's root and six child views, arrowIcon among them; every field is
 * final and non-null.
 */
public final class CloudAccountSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final CardView avatarCv;

  @NonNull
  public final AppCompatImageView avatarImg;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final AppCompatTextView userName;

  private CloudAccountSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull CardView avatarCv,
      @NonNull AppCompatImageView avatarImg, @NonNull AppCompatTextView email,
      @NonNull View lineHorizontal, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.avatarCv = avatarCv;
    this.avatarImg = avatarImg;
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
  public static CloudAccountSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are generated for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudAccountSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. The manual addView
    // afterwards is what attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cloud_melberio_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudAccountSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for error reporting: when several views are absent, the
      // exception names the first one in this sequence, starting with arrow_icon.
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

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

      // This line is reached only after all six lookups succeed. The root is cast, so a layout
      // whose root is not a ConstraintLayout fails here with ClassCastException.
      return new CloudAccountSelectItemBinding((ConstraintLayout) rootView, arrowIcon, avatarCv,
          avatarImg, email, lineHorizontal, userName);
    }
    // id still holds the value set just before the failing lookup, and getResourceName resolves it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
