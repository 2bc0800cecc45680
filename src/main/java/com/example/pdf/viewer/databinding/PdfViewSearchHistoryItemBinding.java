/*
 * Holds typed references to the search history row layout: a clear icon, a history text and the
 * row itself. inflate builds the layout and passes it to bind. bind looks up the two child views
 * and throws with the first missing id's resource name if either is absent.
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

public final class PdfViewSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final AppCompatTextView historyTxt;

  @NonNull
  public final ConstraintLayout itemView;

  private PdfViewSearchHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearIv, @NonNull AppCompatTextView historyTxt,
      @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.historyTxt = historyTxt;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the row comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand after inflating with false keeps the returned root as the row
    // itself. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pdf_view_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewSearchHistoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.clear_iv;
      // If clear_iv is missing, history_txt is never searched for.
      AppCompatImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.history_txt;
      AppCompatTextView historyTxt = ViewBindings.findChildViewById(rootView, id);
      if (historyTxt == null) {
        break missingId;
      }

      // itemView is the root itself rather than a lookup, so it can never be missing, and itemView
      // and getRoot() return the same object.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new PdfViewSearchHistoryItemBinding((ConstraintLayout) rootView, clearIv, historyTxt,
          itemView);
    }
    // Only clear_iv or history_txt can appear in this message, since they are the only ids looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
