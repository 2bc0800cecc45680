/*
 * Binds the cloud_sort_popup layout, whose root is a CardView holding date and name sort text
 * views and matching tick images. inflate creates the tree and passes it to bind. bind looks up
 * sortDate, sortName, tickDate and tickName in that order and throws NullPointerException on the
 * first one missing.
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

/**
 * The root is a CardView rather than a ConstraintLayout, so getRoot and the cast in bind both use
 * CardView.
 */
public final class CloudSortPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView sortDate;

  @NonNull
  public final AppCompatTextView sortName;

  @NonNull
  public final AppCompatImageView tickDate;

  @NonNull
  public final AppCompatImageView tickName;

  private CloudSortPopupBinding(@NonNull CardView rootView, @NonNull AppCompatTextView sortDate,
      @NonNull AppCompatTextView sortName, @NonNull AppCompatImageView tickDate,
      @NonNull AppCompatImageView tickName) {
    this.rootView = rootView;
    this.sortDate = sortDate;
    this.sortName = sortName;
    this.tickDate = tickDate;
    this.tickName = tickName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSortPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSortPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the CardView root; addView
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_sort_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSortPopupBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The order fixes which id is reported: a popup lacking both tickDate and tickName reports
    // tickDate.
    missingId: {
      id = R.id.sortDate;
      AppCompatTextView sortDate = ViewBindings.findChildViewById(rootView, id);
      if (sortDate == null) {
        break missingId;
      }

      id = R.id.sortName;
      AppCompatTextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.tickDate;
      AppCompatImageView tickDate = ViewBindings.findChildViewById(rootView, id);
      if (tickDate == null) {
        break missingId;
      }

      id = R.id.tickName;
      AppCompatImageView tickName = ViewBindings.findChildViewById(rootView, id);
      if (tickName == null) {
        break missingId;
      }

      // An instance is built only after all four ids resolved; a root that is not a CardView
      // throws ClassCastException here.
      return new CloudSortPopupBinding((CardView) rootView, sortDate, sortName, tickDate, tickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
