/*
 * Gives typed access to the views of the fragment_cloud_search layout. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id, while the bind overloads attach to a
 * view already inflated from it. The overloads without a component argument pass the default
 * component from DataBindingUtil to the deprecated overloads that take one. The constructor stores
 * the sixteen views it receives in final fields, so the references stay fixed for the life of the
 * binding.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

/**
 * Typed holder for fragment_cloud_search: the search bar, the history list and the result area with its loading, error and empty states. There are no variables.
 */
public abstract class FragmentCloudSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView btnTryAgain;

  @NonNull
  public final AppCompatTextView clearAll;

  @NonNull
  public final AppCompatImageView clearText;

  @NonNull
  public final AppCompatTextView cloudName;

  @NonNull
  public final AppCompatEditText edtTxt;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView resultEmpty;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final AppCompatTextView searchError;

  @NonNull
  public final AppCompatTextView searching;

  /**
   * The views arrive already located. This constructor does no lookups: it hands the component,
   * root and field count to the base class and then stores each view.
   */
  public FragmentCloudSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatImageView back
      , AppCompatTextView btnTryAgain
      , AppCompatTextView clearAll
      , AppCompatImageView clearText
      , AppCompatTextView cloudName
      , AppCompatEditText edtTxt
      , ConstraintLayout historyLayout
      , FrameLayout nativeContainer
      , ProgressBar progressBar
      , AppCompatTextView resultEmpty
      , ConstraintLayout resultLayout
      , AppCompatTextView resultText
      , RecyclerView rvHistory
      , RecyclerView rvResult
      , AppCompatTextView searchError
      , AppCompatTextView searching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnTryAgain = btnTryAgain;
    this.clearAll = clearAll;
    this.clearText = clearText;
    this.cloudName = cloudName;
    this.edtTxt = edtTxt;
    this.historyLayout = historyLayout;
    this.nativeContainer = nativeContainer;
    this.progressBar = progressBar;
    this.resultEmpty = resultEmpty;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.rvHistory = rvHistory;
    this.rvResult = rvResult;
    this.searchError = searchError;
    this.searching = searching;
  }

  @NonNull
  public static FragmentCloudSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set process-wide, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. When a root is given and attachToRoot is false,
    // root only supplies layout parameters and the new tree is not added to it.
    return ViewDataBinding.<FragmentCloudSearchBinding>inflateInternal(inflater, R.layout.fragment_cloud_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned tree has no parent until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentCloudSearchBinding>inflateInternal(inflater, R.layout.fragment_cloud_search, null, false, component);
  }

  public static FragmentCloudSearchBinding bind(@NonNull View view) {
    // Passes the default component, the same one the inflate overloads use, so bound and inflated
    // instances are set up alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to build for an existing view, and the result
    // is cast to this type.
    return (FragmentCloudSearchBinding)bind(component, view, R.layout.fragment_cloud_search);
  }
}
