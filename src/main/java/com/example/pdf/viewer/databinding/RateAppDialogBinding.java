/*
 * Wraps the rate-app dialog layout so callers get typed references to its close button, the two
 * fun and sad groups with their views, images and labels, and a title, instead of repeating ID
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * each child by ID and builds the binding only once all eight are found. The first missing child
 * ends binding with a NullPointerException naming its resource ID, and a root that is not a
 * CardView fails the cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class RateAppDialogBinding implements ViewBinding {
  /**
   * Kept private and returned as the narrower CardView type by getRoot, matching the cast made in
   * bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView closedBtn;

  @NonNull
  public final View funBtn;

  @NonNull
  public final AppCompatImageView funImg;

  @NonNull
  public final AppCompatTextView funTxt;

  @NonNull
  public final View sadBtn;

  @NonNull
  public final AppCompatImageView sadImg;

  @NonNull
  public final AppCompatTextView sadTxt;

  @NonNull
  public final AppCompatTextView titleTxt;

  private RateAppDialogBinding(@NonNull CardView rootView, @NonNull AppCompatImageView closedBtn,
      @NonNull View funBtn, @NonNull AppCompatImageView funImg, @NonNull AppCompatTextView funTxt,
      @NonNull View sadBtn, @NonNull AppCompatImageView sadImg, @NonNull AppCompatTextView sadTxt,
      @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.closedBtn = closedBtn;
    this.funBtn = funBtn;
    this.funImg = funImg;
    this.funTxt = funTxt;
    this.sadBtn = sadBtn;
    this.sadImg = sadImg;
    this.sadTxt = sadTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent and the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so adding happens below only when asked; with attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rate_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID, so the code
    // after the block knows which view was absent; checks run in field order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.closed_btn;
      AppCompatImageView closedBtn = ViewBindings.findChildViewById(rootView, id);
      if (closedBtn == null) {
        break missingId;
      }

      id = R.id.fun_btn;
      View funBtn = ViewBindings.findChildViewById(rootView, id);
      if (funBtn == null) {
        break missingId;
      }

      id = R.id.fun_img;
      AppCompatImageView funImg = ViewBindings.findChildViewById(rootView, id);
      if (funImg == null) {
        break missingId;
      }

      id = R.id.fun_txt;
      AppCompatTextView funTxt = ViewBindings.findChildViewById(rootView, id);
      if (funTxt == null) {
        break missingId;
      }

      id = R.id.sad_btn;
      View sadBtn = ViewBindings.findChildViewById(rootView, id);
      if (sadBtn == null) {
        break missingId;
      }

      id = R.id.sad_img;
      AppCompatImageView sadImg = ViewBindings.findChildViewById(rootView, id);
      if (sadImg == null) {
        break missingId;
      }

      id = R.id.sad_txt;
      AppCompatTextView sadTxt = ViewBindings.findChildViewById(rootView, id);
      if (sadTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a CardView.
      return new RateAppDialogBinding((CardView) rootView, closedBtn, funBtn, funImg, funTxt, sadBtn,
          sadImg, sadTxt, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
