/*
 * Holds typed references to the local file browser's views from the fragment_local_browser layout,
 * plus three nullable Boolean inputs for empty, grid and progress states. The input fields are
 * public and read back by plain getters, while writes are left to abstract setters that a concrete
 * binding supplies. Static factories inflate or bind the layout through ViewDataBinding and cast
 * the result to this type. The no-component overloads fill in DataBindingUtil's default component.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.example.pdf.ads.ui.BottomBannerView;
import com.google.android.material.appbar.AppBarLayout;
import com.spdfreader.pdfviewer.R;

public abstract class FragmentLocalBrowserBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final BottomBannerView bannerContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView emptyImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final AppCompatImageView searchBtn;

  @NonNull
  public final AppCompatTextView sortByBtn;

  @NonNull
  public final AppCompatTextView titlePathTxt;

  @NonNull
  public final AppCompatTextView titleTxt;

  @NonNull
  public final FrameLayout triggerButton;

  @NonNull
  public final AppCompatImageView typeGridBtn;

  @NonNull
  public final AppCompatImageView typeListBtn;

  @NonNull
  public final View view;

  @NonNull
  public final View viewActionbar;

  @NonNull
  public final View viewTypeGridBtn;

  @NonNull
  public final View viewTypeListBtn;

  // data
  @Bindable
  public Boolean mIsEmpty;
  /**
   * Assigning one of these public fields directly runs no setter, so nothing in that write marks
   * the views for a rebind.
   */
  @Bindable
  public Boolean mIsGrid;
  @Bindable
  public Boolean mIsProgress;

  /**
   * Eighteen views arrive in a fixed order. Many share the View or AppCompatImageView type, so a
   * subclass passing them out of order compiles but wires the wrong view.
   */
  public FragmentLocalBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppBarLayout appbar
      , AppCompatImageView backBtn
      , BottomBannerView bannerContainer
      , CoordinatorLayout coordinatorLayout
      , AppCompatTextView emptyImg
      , ProgressBar progressBar
      , RecyclerView rvFiles
      , AppCompatImageView searchBtn
      , AppCompatTextView sortByBtn
      , AppCompatTextView titlePathTxt
      , AppCompatTextView titleTxt
      , FrameLayout triggerButton
      , AppCompatImageView typeGridBtn
      , AppCompatImageView typeListBtn
      , View view
      , View viewActionbar
      , View viewTypeGridBtn
      , View viewTypeListBtn
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.bannerContainer = bannerContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyImg = emptyImg;
    this.progressBar = progressBar;
    this.rvFiles = rvFiles;
    this.searchBtn = searchBtn;
    this.sortByBtn = sortByBtn;
    this.titlePathTxt = titlePathTxt;
    this.titleTxt = titleTxt;
    this.triggerButton = triggerButton;
    this.typeGridBtn = typeGridBtn;
    this.typeListBtn = typeListBtn;
    this.view = view;
    this.viewActionbar = viewActionbar;
    this.viewTypeGridBtn = viewTypeGridBtn;
    this.viewTypeListBtn = viewTypeListBtn;
  }

  @NonNull
  public static FragmentLocalBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. attachToRoot decides whether the inflated root
    // is added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocalBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLocalBrowserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_browser, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentLocalBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentLocalBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller adds the returned root view where
    // needed.
    return (FragmentLocalBrowserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_browser, null, false, component);
  }
  public static FragmentLocalBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLocalBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_local_browser.
    return (FragmentLocalBrowserBinding)ViewDataBinding.bind(component, view, R.layout.fragment_local_browser);
  }

  public abstract void setIsEmpty(@Nullable Boolean IsEmpty);
  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }
  public abstract void setIsGrid(@Nullable Boolean IsGrid);
  @Nullable
  public Boolean getIsGrid() {
    return mIsGrid;
  }
  public abstract void setIsProgress(@Nullable Boolean IsProgress);
  @Nullable
  public Boolean getIsProgress() {
    return mIsProgress;
  }
}
