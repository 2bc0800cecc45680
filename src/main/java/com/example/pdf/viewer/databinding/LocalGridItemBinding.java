/*
 * Abstract data-binding base class for the local_grid_item layout. It exposes a name text, a
 * description text and a preview image. Its static inflate and bind methods all forward to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.local_grid_item, and the
 * library creates the concrete subclass, which resolves the three views and passes them to the
 * constructor. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

public abstract class LocalGridItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView desTxt;

  @NonNull
  public final AppCompatTextView nameTxt;

  @NonNull
  public final AppCompatImageView previewImg;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * three views arrive already resolved.
   */
  public LocalGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView desTxt, AppCompatTextView nameTxt, AppCompatImageView previewImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desTxt = desTxt;
    this.nameTxt = nameTxt;
    this.previewImg = previewImg;
  }

  @NonNull
  public static LocalGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no parent-generated layout params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the views are added to
    // root, and the return value is still the binding.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID decides which binding class the library creates. The generic argument gives
    // the result its type.
    return ViewDataBinding.<LocalGridItemBinding>inflateInternal(inflater, R.layout.local_grid_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LocalGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and no attachment.
    return ViewDataBinding.<LocalGridItemBinding>inflateInternal(inflater, R.layout.local_grid_item, null, false, component);
  }

  public static LocalGridItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping local_grid_item to this binding class.
    return (LocalGridItemBinding)bind(component, view, R.layout.local_grid_item);
  }
}
