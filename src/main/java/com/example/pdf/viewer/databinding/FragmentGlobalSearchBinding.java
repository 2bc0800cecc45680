/*
 * Base binding for the global search layout. It holds ten final view references set by the
 * constructor and two bindable variables: a ScreenState and a nullable Boolean for the clear-all
 * control. The getters read the m-prefixed fields directly, while the setters are abstract and
 * left to the concrete subclass. Static inflate and bind factories pass DataBindingUtil's default
 * component and the fragment_global_search layout to ViewDataBinding's helpers.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.screen.local.search.ScreenState;
import com.spdfreader.pdfviewer.R;

public abstract class FragmentGlobalSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView clearAll;

  @NonNull
  public final AppCompatImageView clearText;

  /**
   * An AppCompatEditText, so callers can read and watch its text directly through this field.
   */
  @NonNull
  public final AppCompatEditText edtTxt;

  @NonNull
  public final View lineActionBar;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * Public and non-final, unlike the view fields; it holds null until assigned, and getState
   * returns it unchanged.
   */
  @Bindable
  public ScreenState mState;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getShowClearAll returns whichever
   * is stored.
   */
  @Bindable
  public Boolean mShowClearAll;

  /**
   * Each view argument is stored in its final field as is; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  public FragmentGlobalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatTextView clearAll, AppCompatImageView clearText,
      AppCompatEditText edtTxt, View lineActionBar, FrameLayout nativeContainer,
      ProgressBar progress, TextView progressTxt, RecyclerView rvHistory, RecyclerView rvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clearAll = clearAll;
    this.clearText = clearText;
    this.edtTxt = edtTxt;
    this.lineActionBar = lineActionBar;
    this.nativeContainer = nativeContainer;
    this.progress = progress;
    this.progressTxt = progressTxt;
    this.rvHistory = rvHistory;
    this.rvResult = rvResult;
  }

  /**
   * Abstract: how the value is stored and when the views update is decided by the concrete
   * subclass.
   */
  public abstract void setState(@Nullable ScreenState state);

  @Nullable
  public ScreenState getState() {
    // Returns the field directly, with no copy and no rebind.
    return mState;
  }

  /**
   * Accepts null, so callers may clear the value as well as set true or false.
   */
  public abstract void setShowClearAll(@Nullable Boolean showClearAll);

  @Nullable
  public Boolean getShowClearAll() {
    // May return null when no value has been assigned.
    return mShowClearAll;
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lends its layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped as Object; the non-deprecated overloads always
    // supply the default one.
    return ViewDataBinding.<FragmentGlobalSearchBinding>inflateInternal(inflater, R.layout.fragment_global_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentGlobalSearchBinding>inflateInternal(inflater, R.layout.fragment_global_search, null, false, component);
  }

  public static FragmentGlobalSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlobalSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_global_search; the layout id tells bind which
    // binding to create.
    return (FragmentGlobalSearchBinding)bind(component, view, R.layout.fragment_global_search);
  }
}
