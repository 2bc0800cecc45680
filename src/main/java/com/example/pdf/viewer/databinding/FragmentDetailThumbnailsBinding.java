/*
 * Base binding for the thumbnails detail layout. It exposes one RecyclerView, set by the
 * constructor, and provides static inflate and bind factories. The two non-deprecated inflate
 * overloads and the one-argument bind fill in DataBindingUtil's default component and delegate to
 * deprecated overloads. Those pass fragment_detail_thumbnails to ViewDataBinding.inflateInternal
 * or bind.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.spdfreader.pdfviewer.R;

public abstract class FragmentDetailThumbnailsBinding extends ViewDataBinding {
  /**
   * Final and non-null: the constructor is the only place it is set.
   */
  @NonNull
  public final RecyclerView thumbnails;

  /**
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  public FragmentDetailThumbnailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView thumbnails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnails = thumbnails;
  }

  @NonNull
  public static FragmentDetailThumbnailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so inflation has no parent and attaches nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies layout params for the inflated root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this binding type without a cast at the call
    // site.
    return ViewDataBinding.<FragmentDetailThumbnailsBinding>inflateInternal(inflater, R.layout.fragment_detail_thumbnails, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDetailThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container, and the caller
    // must attach it.
    return ViewDataBinding.<FragmentDetailThumbnailsBinding>inflateInternal(inflater, R.layout.fragment_detail_thumbnails, null, false, component);
  }

  public static FragmentDetailThumbnailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailThumbnailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id selects which binding bind creates; the cast assumes the view came
    // from this layout.
    return (FragmentDetailThumbnailsBinding)bind(component, view, R.layout.fragment_detail_thumbnails);
  }
}
