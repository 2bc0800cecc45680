/*
 * Binds the comment input dialog layout, exposing five child views (clickOutsideView, an edit
 * field inside a LinearLayout, line and a post text view) plus the root under two fields. inflate
 * creates the layout and passes its root to bind, which finds the five children by ID in order. A
 * missing child ends bind with a NullPointerException naming its ID, and a root that is not a
 * RelativeLayout fails the cast.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class ReaderCmInputDialogBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field; bind
   * stores the same object in both, and getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View clickOutsideView;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView post;

  @NonNull
  public final RelativeLayout rootView;

  private ReaderCmInputDialogBinding(@NonNull RelativeLayout rootView_,
      @NonNull View clickOutsideView, @NonNull AppCompatEditText input,
      @NonNull LinearLayout inputLayout, @NonNull View line, @NonNull AppCompatTextView post,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.clickOutsideView = clickOutsideView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.line = line;
    this.post = post;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ReaderCmInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderCmInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; a true attachToParent with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.reader_cm_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderCmInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order and stop at the first absent view, whose ID stays in id for the
    // exception after the block.
    missingId: {
      id = R.id.click_outside_view;
      View clickOutsideView = ViewBindings.findChildViewById(rootView, id);
      if (clickOutsideView == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.post;
      AppCompatTextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // The layout's root also carries the "root_view" ID, so it is exposed a second time.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      // The same RelativeLayout is passed twice, once as the binding root and once as the public
      // rootView field.
      return new ReaderCmInputDialogBinding((RelativeLayout) rootView, clickOutsideView, input,
          inputLayout, line, post, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
