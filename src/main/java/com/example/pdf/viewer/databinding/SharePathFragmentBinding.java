/*
 * Declares the data-binding holder for share_path_fragment, with typed fields for its root
 * ConstraintLayout and a progress bar, and routes every inflate and bind overload through
 * ViewDataBinding. The non-deprecated overloads take the component from
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones, which pass an explicit
 * component. The class is abstract; the concrete instance comes back from inflateInternal or bind
 * and is cast to this type.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

public abstract class SharePathFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout groupRecent;

  @NonNull
  public final ProgressBar progress;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; the subclass
   * shown passes 0.
   */
  public SharePathFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout groupRecent, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRecent = groupRecent;
    this.progress = progress;
  }

  @NonNull
  public static SharePathFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component so callers need not pass one; the deprecated overload does
    // the work.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharePathFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create; attachToParent is
    // forwarded as given.
    return ViewDataBinding.<SharePathFragmentBinding>inflateInternal(inflater, R.layout.share_path_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static SharePathFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharePathFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attaching, so the root comes back detached.
    return ViewDataBinding.<SharePathFragmentBinding>inflateInternal(inflater, R.layout.share_path_fragment, null, false, component);
  }

  public static SharePathFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharePathFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from share_path_fragment; bind is given this layout
    // id so the matching binding is created for it.
    return (SharePathFragmentBinding)bind(component, view, R.layout.share_path_fragment);
  }
}
