/*
 * Gives typed access to the views of the fragment_pdf_deleted layout plus a nullable grid flag,
 * and builds instances by inflating or binding that layout through ViewDataBinding. The short
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated overloads.
 * Those overloads hand the layout id to inflateInternal or to the inherited bind, so every path
 * ends in the library's own inflate or bind for that id. The constructor only stores the views it
 * is handed, and a subclass supplies setIsGrid and decides how the flag reaches the views.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.spdfreader.pdfviewer.R;

public abstract class FragmentPdfDeletedBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final AppCompatImageView typeGridBtn;

  @NonNull
  public final AppCompatImageView typeListBtn;

  @NonNull
  public final View viewTypeGridBtn;

  @NonNull
  public final View viewTypeListBtn;

  /**
   * Last value passed to setIsGrid, read directly by getIsGrid. It starts as null until a value is
   * set.
   */
  @Bindable
  public Boolean mIsGrid;

  /**
   * The views arrive already found and cast, so they are stored as-is. _localFieldCount is
   * forwarded to ViewDataBinding unchanged.
   */
  public FragmentPdfDeletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, AppCompatImageView backBtn, CoordinatorLayout coordinatorLayout,
      View divider, AppCompatTextView empty, ProgressBar progressBar, RecyclerView rvFiles,
      AppCompatImageView typeGridBtn, AppCompatImageView typeListBtn, View viewTypeGridBtn,
      View viewTypeListBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.empty = empty;
    this.progressBar = progressBar;
    this.rvFiles = rvFiles;
    this.typeGridBtn = typeGridBtn;
    this.typeListBtn = typeListBtn;
    this.viewTypeGridBtn = viewTypeGridBtn;
    this.viewTypeListBtn = viewTypeListBtn;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   * Writing mIsGrid directly sets no dirty bit, so the views would not refresh.
   */
  public abstract void setIsGrid(@Nullable Boolean isGrid);

  @Nullable
  public Boolean getIsGrid() {
    return mIsGrid;
  }

  @NonNull
  public static FragmentPdfDeletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default DataBindingComponent is null unless one was set for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPdfDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree of this layout instead of inflating a new one.
   */
  public static FragmentPdfDeletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfDeletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. The layout
    // id decides which binding class the library creates.
    return ViewDataBinding.<FragmentPdfDeletedBinding>inflateInternal(inflater, R.layout.fragment_pdf_deleted, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPdfDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfDeletedBinding>inflateInternal(inflater, R.layout.fragment_pdf_deleted, null, false, component);
  }

  @Deprecated
  public static FragmentPdfDeletedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_pdf_deleted, because the library picks
    // the binding class from the layout id.
    return (FragmentPdfDeletedBinding)bind(component, view, R.layout.fragment_pdf_deleted);
  }
}
