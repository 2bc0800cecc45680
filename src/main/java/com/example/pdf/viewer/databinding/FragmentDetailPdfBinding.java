/*
 * Base binding for the PDF detail screen layout. It holds final references to ten views, all set
 * once in the constructor, and offers static inflate and bind factories. The non-deprecated
 * factories substitute DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with the fragment_detail_pdf
 * layout, and the concrete subclass built by mapping supplies the view instances.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.pdf.ads.ui.BottomBannerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.spdfreader.pdfviewer.R;

public abstract class FragmentDetailPdfBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Typed as the project's BottomBannerView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final BottomBannerView bannerContainer;

  @NonNull
  public final CoordinatorLayout container;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FrameLayout triggerButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Every view argument is stored as is; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  public FragmentDetailPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, AppCompatImageView backBtn, BottomBannerView bannerContainer,
      CoordinatorLayout container, View line, ProgressBar progressBar, TabLayout tabLayout,
      AppCompatTextView title, FrameLayout triggerButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.bannerContainer = bannerContainer;
    this.container = container;
    this.line = line;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.title = title;
    this.triggerButton = triggerButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDetailPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload, which inflates with no parent and attaches
    // nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lends its layout params to the inflated root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this binding type without a cast here.
    return ViewDataBinding.<FragmentDetailPdfBinding>inflateInternal(inflater, R.layout.fragment_detail_pdf, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDetailPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentDetailPdfBinding>inflateInternal(inflater, R.layout.fragment_detail_pdf, null, false, component);
  }

  public static FragmentDetailPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to create; the cast assumes the view came from
    // fragment_detail_pdf.
    return (FragmentDetailPdfBinding)bind(component, view, R.layout.fragment_detail_pdf);
  }
}
