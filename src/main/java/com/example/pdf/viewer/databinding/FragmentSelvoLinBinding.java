/*
 * Holds typed references to the views of the fragment_cloud_browser layout, including the binding
 * objects of two nested layouts. It also offers static inflate and bind entry points for that
 * layout. Every inflate overload goes into ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads pass the same id, so this class and the layout stay paired through that
 * single resource. The constructor only forwards the base arguments and stores the references.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.ads.ui.BottomBannerView;
import com.google.android.material.appbar.AppBarLayout;
import com.spdfreader.pdfviewer.R;

public abstract class FragmentSelvoLinBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final BottomBannerView bottomLayout;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView description;

  /**
   * A nested binding, not a View: the views of this included layout are reached through its own
   * fields, not directly from this class.
   */
  @NonNull
  public final SelvoLinEmptyLayoutBinding empty;

  /**
   * Also a nested binding, so the included layout's views hang off this object rather than off
   * this class.
   */
  @NonNull
  public final SelvoLinErrorLayoutBinding error;

  @NonNull
  public final AppCompatImageView grid;

  @NonNull
  public final RelativeLayout groupProgress;

  @NonNull
  public final ConstraintLayout groupTitle;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final View line;

  @NonNull
  public final View lineHorizontalSelect;

  @NonNull
  public final View lineSelect;

  @NonNull
  public final AppCompatImageView linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final AppCompatTextView select;

  @NonNull
  public final AppCompatTextView sortBy;

  @NonNull
  public final FrameLayout triggerButton;

  /**
   * Parameters follow the alphabetical order of the fields, so a subclass must pass its views and
   * nested bindings in exactly this order. _localFieldCount is forwarded to ViewDataBinding for
   * observable-field tracking.
   */
  public FragmentSelvoLinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, AppCompatImageView back, FrameLayout bannerContainer,
      BottomBannerView bottomLayout, AppCompatTextView cancel, AppCompatTextView description,
      SelvoLinEmptyLayoutBinding empty, SelvoLinErrorLayoutBinding error,
      AppCompatImageView grid, RelativeLayout groupProgress, ConstraintLayout groupTitle,
      AppCompatTextView headerTitle, View line, View lineHorizontalSelect, View lineSelect,
      AppCompatImageView linear, RecyclerView recyclerView, AppCompatImageView search,
      AppCompatTextView select, AppCompatTextView sortBy, FrameLayout triggerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every reference is final and assigned only here, so a binding instance always points at the
    // views it was built with.
    this.appbar = appbar;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.description = description;
    this.empty = empty;
    this.error = error;
    this.grid = grid;
    this.groupProgress = groupProgress;
    this.groupTitle = groupTitle;
    this.headerTitle = headerTitle;
    this.line = line;
    this.lineHorizontalSelect = lineHorizontalSelect;
    this.lineSelect = lineSelect;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.search = search;
    this.select = select;
    this.sortBy = sortBy;
    this.triggerButton = triggerButton;
  }

  @NonNull
  public static FragmentSelvoLinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component registered in DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelvoLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply the parent for layout params and choose whether the inflated view is
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelvoLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_cloud_browser and returns the binding created for
    // that layout. With attachToRoot false, the parent only provides layout params.
    return ViewDataBinding.<FragmentSelvoLinBinding>inflateInternal(inflater, R.layout.fragment_cloud_browser, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSelvoLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the root unattached, and without a parent its layout_
    // attributes get no LayoutParams.
    return ViewDataBinding.<FragmentSelvoLinBinding>inflateInternal(inflater, R.layout.fragment_cloud_browser, null, false, component);
  }

  public static FragmentSelvoLinBinding bind(@NonNull View view) {
    // For a view that is already inflated from fragment_cloud_browser; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelvoLinBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding created for the view matches fragment_cloud_browser, and
    // the cast depends on that match.
    return (FragmentSelvoLinBinding)bind(component, view, R.layout.fragment_cloud_browser);
  }
}
