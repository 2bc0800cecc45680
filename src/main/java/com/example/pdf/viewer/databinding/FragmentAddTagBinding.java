/*
 * Abstract data-binding class for the fragment_add_tag layout. It holds final references to six
 * views: two image buttons, an edit text, a progress bar and two recycler views. Its static
 * inflate and bind methods use the default binding component when none is given, then hand off to
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_add_tag. The instance that
 * comes back is the concrete FragmentAddTagBindingImpl, which fills these fields from the views it
 * maps.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.spdfreader.pdfviewer.R;

public abstract class FragmentAddTagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clearTxtBtn;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatEditText edt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAllTag;

  @NonNull
  public final RecyclerView rvFileTag;

  /**
   * Arguments are positional, and both recycler views share one type, so a swapped rvAllTag and
   * rvFileTag would still compile; the subclass passes slot 1 and slot 5 of its mapped array in
   * that order.
   */
  public FragmentAddTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clearTxtBtn, AppCompatImageView closeBtn, AppCompatEditText edt,
      ProgressBar progressBar, RecyclerView rvAllTag, RecyclerView rvFileTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearTxtBtn = clearTxtBtn;
    this.closeBtn = closeBtn;
    this.edt = edt;
    this.progressBar = progressBar;
    this.rvAllTag = rvAllTag;
    this.rvFileTag = rvFileTag;
  }

  @NonNull
  public static FragmentAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers only choose the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for it; when
    // attachToRoot is true the root view is added to root.
    return ViewDataBinding.<FragmentAddTagBinding>inflateInternal(inflater, R.layout.fragment_add_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddTagBinding>inflateInternal(inflater, R.layout.fragment_add_tag, null, false, component);
  }

  /**
   * Goes through the component overload with the default component.
   */
  public static FragmentAddTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_add_tag layout, so the binding found
    // for that layout id is this type.
    return (FragmentAddTagBinding)bind(component, view, R.layout.fragment_add_tag);
  }
}
