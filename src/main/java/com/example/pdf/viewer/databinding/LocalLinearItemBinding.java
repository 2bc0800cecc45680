/*
 * Abstract data binding class that holds the text views and preview image of the linear item
 * layout as public final fields, set once by the constructor. Every static bind and inflate
 * overload ends in the library's ViewDataBinding.bind or inflateInternal for this layout, and the
 * result is cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

/**
 * DataBinding for {@code local_linear_item.xml}.
 */
public abstract class LocalLinearItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView desTxt;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameTxt;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView previewImg;

  /**
   * Subclasses pass the views in the order description, name, preview, together with the number of
   * local fields the runtime observes.
   */
  public LocalLinearItemBinding(Object binding, View root, int localFieldCount
      , androidx.appcompat.widget.AppCompatTextView desTxt
      , androidx.appcompat.widget.AppCompatTextView nameTxt
      , androidx.appcompat.widget.AppCompatImageView previewImg
      ) {
    super(binding, root, localFieldCount);
    this.desTxt = desTxt;
    this.nameTxt = nameTxt;
    this.previewImg = previewImg;
  }

  @NonNull
  public static LocalLinearItemBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LocalLinearItemBinding bind(@NonNull View root, @Nullable Object binding) {
    return (LocalLinearItemBinding)ViewDataBinding.bind(binding, root, R.layout.local_linear_item);
  }

  /**
   * Unlike the no-parent overload, here the parent supplies layout parameters and, with
   * attachToRoot, receives the view.
   */
  @NonNull
  public static LocalLinearItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LocalLinearItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object binding) {
    return (LocalLinearItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.local_linear_item, root, attachToRoot, binding);
  }

  @NonNull
  public static LocalLinearItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LocalLinearItemBinding inflate(LayoutInflater inflater, @Nullable Object binding) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return (LocalLinearItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.local_linear_item, null, false, binding);
  }
}
