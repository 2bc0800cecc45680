/*
 * Abstract data binding for the sort dialog layout. It exposes the two sort buttons, their labels
 * and their check images as public final fields, plus a bindable Boolean byName variable. The
 * subclass implements setByName to store the value and schedule a rebind; getByName just returns
 * the stored field. The static bind and inflate overloads go through ViewDataBinding.bind or
 * inflateInternal for this layout, defaulting the component to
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
 * DataBinding for {@code local_sort_dialog.xml}.
 */
public abstract class LocalSortDialogBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Nullable; while it is null, the subclass's executeBindings unboxes it to false, so the date
   * order counts as selected.
   */
  @androidx.databinding.Bindable
  public java.lang.Boolean mByName;
  @NonNull
  public final android.view.View sortByDateBtn;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView sortByDateCheckImg;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sortByDateTxt;
  @NonNull
  public final android.view.View sortByNameBtn;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView sortByNameCheckImg;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sortByNameTxt;

  /**
   * Views arrive in this order: date button, date check image, date text, name button, name check
   * image, name text.
   */
  public LocalSortDialogBinding(Object binding, View root, int localFieldCount
      , android.view.View sortByDateBtn
      , androidx.appcompat.widget.AppCompatImageView sortByDateCheckImg
      , androidx.appcompat.widget.AppCompatTextView sortByDateTxt
      , android.view.View sortByNameBtn
      , androidx.appcompat.widget.AppCompatImageView sortByNameCheckImg
      , androidx.appcompat.widget.AppCompatTextView sortByNameTxt
      ) {
    super(binding, root, localFieldCount);
    this.sortByDateBtn = sortByDateBtn;
    this.sortByDateCheckImg = sortByDateCheckImg;
    this.sortByDateTxt = sortByDateTxt;
    this.sortByNameBtn = sortByNameBtn;
    this.sortByNameCheckImg = sortByNameCheckImg;
    this.sortByNameTxt = sortByNameTxt;
  }
  /**
   * Change the value through this setter rather than the public field, since only the setter marks
   * the binding dirty and requests a rebind.
   */
  public abstract void setByName(@Nullable java.lang.Boolean ByName);
  @Nullable
  public java.lang.Boolean getByName() {
      return mByName;
  }

  @NonNull
  public static LocalSortDialogBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LocalSortDialogBinding bind(@NonNull View root, @Nullable Object binding) {
    // Returns the binding the library builds for this layout, cast to this abstract type.
    return (LocalSortDialogBinding)ViewDataBinding.bind(binding, root, R.layout.local_sort_dialog);
  }

  @NonNull
  public static LocalSortDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LocalSortDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object binding) {
    return (LocalSortDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.local_sort_dialog, root, attachToRoot, binding);
  }

  @NonNull
  public static LocalSortDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LocalSortDialogBinding inflate(LayoutInflater inflater, @Nullable Object binding) {
    return (LocalSortDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.local_sort_dialog, null, false, binding);
  }
}
