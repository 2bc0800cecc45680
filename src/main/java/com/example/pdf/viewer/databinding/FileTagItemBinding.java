/*
 * Declares the data-binding base type for the file_tag_item layout, exposing a close icon and a
 * tag name text. A subclass supplies both views through the constructor. The static methods
 * inflate the layout or bind an existing view through ViewDataBinding, which creates that subclass
 * and returns it cast to this type. Overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

public abstract class FileTagItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatTextView tagName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass listens to;
   * both views are stored as given.
   */
  public FileTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconClose, AppCompatTextView tagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconClose = iconClose;
    this.tagName = tagName;
  }

  @NonNull
  public static FileTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true, the inflated root is added to root, and the binding still refers
    // to the inflated layout's views.
    return ((FileTagItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.file_tag_item, root, attachToParent, bindingComponent));
  }

  @Deprecated
  @NonNull
  public static FileTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((FileTagItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.file_tag_item, null, false, bindingComponent));
  }

  public static FileTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileTagItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from file_tag_item; the layout id picks the binding class.
    return (FileTagItemBinding)bind(bindingComponent, view, R.layout.file_tag_item);
  }
}
