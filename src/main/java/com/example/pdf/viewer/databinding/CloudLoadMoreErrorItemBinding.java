/*
 * Inflates or wraps the cloud_load_more_error_item layout and exposes its root ConstraintLayout
 * plus a try-again text view, an error icon and a text view as typed, non-null fields. Both
 * inflate overloads end in bind, which is the one place the children are looked up. Because of
 * that, any instance holds all three children.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

/**
 * The constructor is private, so instances come only from bind, and each final field is set once
 * there.
 */
public final class CloudLoadMoreErrorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnTryAgain;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final TextView textView;

  private CloudLoadMoreErrorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnTryAgain, @NonNull AppCompatImageView errorIcon,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.errorIcon = errorIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudLoadMoreErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudLoadMoreErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent, while a non-null parent still supplies layout parameters; attaching is then
    // done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_load_more_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudLoadMoreErrorItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in order and the first null leaves the block with id still naming that view; for
    // example, if btn_try_again is found but error_icon is not, the exception names error_icon.
    missingId: {
      id = R.id.btn_try_again;
      AppCompatTextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new CloudLoadMoreErrorItemBinding((ConstraintLayout) rootView, btnTryAgain,
          errorIcon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
