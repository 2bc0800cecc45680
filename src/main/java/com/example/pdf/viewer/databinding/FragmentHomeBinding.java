/*
 * Holds typed references to the home screen's views from the fragment_home layout and offers
 * static factories that inflate or bind that layout. Every factory ends in a ViewDataBinding call
 * with R.layout.fragment_home and casts the result to this type. The overloads without a component
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads, which take
 * it explicitly. All fields are final and set once by the constructor, and the class declares no
 * bindable data.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.pdf.viewer.ui.home.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.spdfreader.pdfviewer.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView clearBtn;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final AppCompatImageView searchBtn;

  @NonNull
  public final AppCompatImageView selectAllBtn;

  @NonNull
  public final AppCompatTextView selectedTxt;

  @NonNull
  public final AppCompatImageView settingBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout triggerButton;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * A subclass must pass the views in exactly this order. Several parameters share a type, so a
   * swap compiles but wires the wrong view. _localFieldCount goes to the parent unchanged.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppBarLayout appbar
      , AppCompatImageView backBtn
      , AppCompatImageView clearBtn
      , ConstraintLayout contentView
      , AppCompatImageView deleteBtn
      , View divider
      , ConstraintLayout headerLayout
      , AppCompatTextView headerTitle
      , AppCompatImageView moreBtn
      , AppCompatImageView searchBtn
      , AppCompatImageView selectAllBtn
      , AppCompatTextView selectedTxt
      , AppCompatImageView settingBtn
      , TabLayout tabLayout
      , FrameLayout triggerButton
      , CustomViewPager viewPager
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.clearBtn = clearBtn;
    this.contentView = contentView;
    this.deleteBtn = deleteBtn;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.moreBtn = moreBtn;
    this.searchBtn = searchBtn;
    this.selectAllBtn = selectAllBtn;
    this.selectedTxt = selectedTxt;
    this.settingBtn = settingBtn;
    this.tabLayout = tabLayout;
    this.triggerButton = triggerButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated layout to root, while false lets
    // root only supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view; the cast assumes the view is the root of fragment_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }

}
