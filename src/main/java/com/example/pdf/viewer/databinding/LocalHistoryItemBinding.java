/*
 * Binds the history item layout. bind looks up the clear icon and then the history text, and
 * stores them with the root ConstraintLayout, which fills both the rootView and itemView fields.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to the parent
 * and then call bind. A missing view therefore surfaces as a NullPointerException that names it.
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

/**
 * ViewBinding for {@code R.layout.local_history_item.xml}
 */
public final class LocalHistoryItemBinding implements ViewBinding {
  /**
   * The root View is an alias of the {@link #getRoot()} View
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child Views
   */
  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final AppCompatTextView historyTxt;

  /**
   * The same object as rootView, exposed publicly where rootView is private.
   */
  @NonNull
  public final ConstraintLayout itemView;

  private LocalHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearIv, @NonNull AppCompatTextView historyTxt,
      @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.historyTxt = historyTxt;
    this.itemView = itemView;
  }

  /**
   * @return {@link #rootView}
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalHistoryItemBinding bind(@NonNull View root) {
    int id;
    // A null lookup breaks out of this block with id left on the missing view; for example, if
    // clear_iv is found but history_txt is not, the error names history_txt.
    missingId: {
      id = R.id.clear_iv;
      AppCompatImageView clearIv = ViewBindings.findChildViewById(root, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.history_txt;
      AppCompatTextView historyTxt = ViewBindings.findChildViewById(root, id);
      if (historyTxt == null) {
        break missingId;
      }

      // The root layout doubles as the item view
      ConstraintLayout itemView = (ConstraintLayout) root;

      return new LocalHistoryItemBinding((ConstraintLayout) root, clearIv, historyTxt, itemView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocalHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the returned root is the item layout,
    // not the parent; attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.local_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
