/*
 * View-binding holder for the fragment_all_file layout. inflate builds the view tree, and bind
 * then looks up seven child views by id and stores them, together with the ConstraintLayout root,
 * in final fields. No state exists beyond those references, and lookups happen only once, in bind.
 * If a required view is missing, bind throws an exception that names the missing resource, so a
 * layout edit that removes or renames an id fails here instead of later.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class FragmentAllFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final AppCompatTextView grantPermissionBtn;

  @NonNull
  public final AppCompatTextView needPermissionTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final AppCompatTextView sortBtn;

  @NonNull
  public final AppCompatTextView totalFile;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private FragmentAllFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView empty, @NonNull AppCompatTextView grantPermissionBtn,
      @NonNull AppCompatTextView needPermissionTxt, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFiles, @NonNull AppCompatTextView sortBtn,
      @NonNull AppCompatTextView totalFile) {
    this.rootView = rootView;
    this.empty = empty;
    this.grantPermissionBtn = grantPermissionBtn;
    this.needPermissionTxt = needPermissionTxt;
    this.progressBar = progressBar;
    this.rvFiles = rvFiles;
    this.sortBtn = sortBtn;
    this.totalFile = totalFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the parent supplies layout
    // params but the add is done explicitly; parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_all_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id, so
    // the error names the first missing view in this order.
    missingId: {
      id = R.id.empty;
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.grant_permission_btn;
      AppCompatTextView grantPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionBtn == null) {
        break missingId;
      }

      id = R.id.need_permission_txt;
      AppCompatTextView needPermissionTxt = ViewBindings.findChildViewById(rootView, id);
      if (needPermissionTxt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.sort_btn;
      AppCompatTextView sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.total_file;
      AppCompatTextView totalFile = ViewBindings.findChildViewById(rootView, id);
      if (totalFile == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentAllFileBinding((ConstraintLayout) rootView, empty, grantPermissionBtn,
          needPermissionTxt, progressBar, rvFiles, sortBtn, totalFile);
    }
    // getResourceName gives the full package:type/name form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
