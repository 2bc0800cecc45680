/*
 * Wraps the send_us_feedback_dialog layout, whose root is a CardView, and exposes eight of its
 * children as typed fields: several text views, a close image, an edit text and a generic send
 * view. inflate builds the view tree and hands the root to bind. bind looks up each child by id in
 * a fixed order and constructs the holder only if every one exists. getRoot returns the CardView,
 * for example to set as dialog content.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class SendUsFeedbackDialogBinding implements ViewBinding {
  /**
   * A CardView here, unlike a ConstraintLayout, so bind fails with ClassCastException if this
   * layout's top element changes to another view class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView cantLoginTxt;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatEditText desEdt;

  @NonNull
  public final AppCompatTextView docomentCanNotPrintedTxt;

  @NonNull
  public final AppCompatTextView dontOpenTxt;

  /**
   * Declared as plain View, so any view class under this id matches; callers get only View
   * methods, such as setting a click listener, without casting.
   */
  @NonNull
  public final View sendFeedBackBtn;

  @NonNull
  public final AppCompatTextView sometimesStopTxt;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Private; bind invokes it only after each of the eight lookups returned non-null, so none of
   * the public fields is ever null.
   */
  private SendUsFeedbackDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView cantLoginTxt, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatEditText desEdt, @NonNull AppCompatTextView docomentCanNotPrintedTxt,
      @NonNull AppCompatTextView dontOpenTxt, @NonNull View sendFeedBackBtn,
      @NonNull AppCompatTextView sometimesStopTxt, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.cantLoginTxt = cantLoginTxt;
    this.closeImage = closeImage;
    this.desEdt = desEdt;
    this.docomentCanNotPrintedTxt = docomentCanNotPrintedTxt;
    this.dontOpenTxt = dontOpenTxt;
    this.sendFeedBackBtn = sendFeedBackBtn;
    this.sometimesStopTxt = sometimesStopTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated CardView is detached and the layout_* attributes on its top
   * element are ignored.
   */
  @NonNull
  public static SendUsFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static SendUsFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the CardView itself; attaching during
    // inflation would return the parent instead, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.send_us_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, if cant_login_txt, close_image and des_edt exist
   * but docoment_can_not_printed_txt does not, id holds that id at the break, and the exception
   * names it, without the remaining four being checked.
   */
  @NonNull
  public static SendUsFeedbackDialogBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the last attempted id survives the break and can be
    // reported.
    int id;
    missingId: {
      id = R.id.cant_login_txt;
      AppCompatTextView cantLoginTxt = ViewBindings.findChildViewById(rootView, id);
      if (cantLoginTxt == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.des_edt;
      AppCompatEditText desEdt = ViewBindings.findChildViewById(rootView, id);
      if (desEdt == null) {
        break missingId;
      }

      id = R.id.docoment_can_not_printed_txt;
      AppCompatTextView docomentCanNotPrintedTxt = ViewBindings.findChildViewById(rootView, id);
      if (docomentCanNotPrintedTxt == null) {
        break missingId;
      }

      id = R.id.dont_open_txt;
      AppCompatTextView dontOpenTxt = ViewBindings.findChildViewById(rootView, id);
      if (dontOpenTxt == null) {
        break missingId;
      }

      id = R.id.send_feed_back_btn;
      View sendFeedBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedBackBtn == null) {
        break missingId;
      }

      id = R.id.sometimes_stop_txt;
      AppCompatTextView sometimesStopTxt = ViewBindings.findChildViewById(rootView, id);
      if (sometimesStopTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Cast to CardView; a different root class raises ClassCastException only after every child
      // lookup has succeeded.
      return new SendUsFeedbackDialogBinding((CardView) rootView, cantLoginTxt, closeImage, desEdt,
          docomentCanNotPrintedTxt, dontOpenTxt, sendFeedBackBtn, sometimesStopTxt, titleTxt);
    }
    // Turns the numeric id into its package:type/name resource name so the error message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
