/*
 * Wraps one inflated confirm_dialog layout whose root is a CardView. inflate builds the tree and
 * hands it to bind, which resolves four text views by id in a fixed order before calling the
 * private constructor. A caller holding an already inflated tree can call bind directly. Each
 * instance refers only to the views of the tree it was bound from.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class ConfirmDialogBinding implements ViewBinding {
  /**
   * getRoot returns this with the CardView type, so callers need no cast of their own.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatTextView ok;

  @NonNull
  public final AppCompatTextView titleTxt;

  private ConfirmDialogBinding(@NonNull CardView rootView, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView des, @NonNull AppCompatTextView ok,
      @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.des = des;
    this.ok = ok;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView below does it
    // instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The first null lookup ends the block with id naming that view; for instance, if cancel and
    // des resolve but ok does not, title_txt is skipped and the exception reports ok.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title_txt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // A root element that is not a CardView fails this cast with a ClassCastException instead of
      // the missing-view message.
      return new ConfirmDialogBinding((CardView) rootView, cancel, des, ok, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
