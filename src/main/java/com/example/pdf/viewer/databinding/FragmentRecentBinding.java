/*
 * Holds the views of the fragment_recent layout for plain view binding, with no data binding
 * variables. inflate builds the view tree and hands it to bind, which looks up each required child
 * by id in a fixed order. The holder is built only when all six views are found. If a lookup
 * fails, control leaves the labeled block with id still set to the missing view's id, and a
 * NullPointerException naming that resource is thrown, so a layout lacking a view fails at bind
 * time.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView browserFilesBtn;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CardView nativeEmpty;

  @NonNull
  public final AppCompatTextView noRecentFiles;

  @NonNull
  public final RecyclerView recyclerRecent;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private FragmentRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView browserFilesBtn, @NonNull AppCompatTextView description,
      @NonNull ProgressBar loading, @NonNull CardView nativeEmpty,
      @NonNull AppCompatTextView noRecentFiles, @NonNull RecyclerView recyclerRecent) {
    this.rootView = rootView;
    this.browserFilesBtn = browserFilesBtn;
    this.description = description;
    this.loading = loading;
    this.nativeEmpty = nativeEmpty;
    this.noRecentFiles = noRecentFiles;
    this.recyclerRecent = recyclerRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout params are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so that bind runs on the new
    // root itself while parent still supplies layout params. Because the view is added afterwards,
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so when a lookup returns null, the code after the block
      // knows which view is absent.
      id = R.id.browser_files_btn;
      AppCompatTextView browserFilesBtn = ViewBindings.findChildViewById(rootView, R.id.browser_files_btn);
      if (browserFilesBtn == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.native_empty;
      CardView nativeEmpty = ViewBindings.findChildViewById(rootView, R.id.native_empty);
      if (nativeEmpty == null) {
        break missingId;
      }

      id = R.id.no_recent_files;
      AppCompatTextView noRecentFiles = ViewBindings.findChildViewById(rootView, R.id.no_recent_files);
      if (noRecentFiles == null) {
        break missingId;
      }

      id = R.id.recycler_recent;
      RecyclerView recyclerRecent = ViewBindings.findChildViewById(rootView, R.id.recycler_recent);
      if (recyclerRecent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRecentBinding((ConstraintLayout) rootView, browserFilesBtn, description,
          loading, nativeEmpty, noRecentFiles, recyclerRecent);
    }
    // getResourceName returns the id's full resource name, so the message identifies the exact
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
