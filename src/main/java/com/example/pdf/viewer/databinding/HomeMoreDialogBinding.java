/*
 * Abstract data-binding base class for the home_more_dialog layout. It holds seven typed views:
 * the list and grid labels, their tick images and divider lines, and the select text. Every static
 * factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * ID, and that library code creates the concrete subclass, which supplies the already-resolved
 * views to the constructor. The overloads without a component argument fill in DataBindingUtil's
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
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

public abstract class HomeMoreDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView grid;

  @NonNull
  public final View lineGrid;

  @NonNull
  public final View lineList;

  @NonNull
  public final AppCompatTextView list;

  @NonNull
  public final AppCompatTextView select;

  @NonNull
  public final AppCompatImageView tickGrid;

  @NonNull
  public final AppCompatImageView tickList;

  /**
   * Subclasses pass in views that they have already looked up. _localFieldCount is the number of
   * observable fields the binding tracks; the subclass passes 0.
   */
  public HomeMoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView grid, View lineGrid, View lineList, AppCompatTextView list,
      AppCompatTextView select, AppCompatImageView tickGrid, AppCompatImageView tickList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
    this.lineGrid = lineGrid;
    this.lineList = lineList;
    this.list = list;
    this.select = select;
    this.tickGrid = tickGrid;
    this.tickList = tickList;
  }

  @NonNull
  public static HomeMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attachment, using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component filled in. If attachToRoot is
    // true, root must be the container to add the dialog's views to.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells the data-binding library which binding class to create. The generic type
    // parameter gives the result its static type.
    return ViewDataBinding.<HomeMoreDialogBinding>inflateInternal(inflater, R.layout.home_more_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and attachToRoot false to the four-argument inflate.
    return ViewDataBinding.<HomeMoreDialogBinding>inflateInternal(inflater, R.layout.home_more_dialog, null, false, component);
  }

  public static HomeMoreDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMoreDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy to the binding class for home_more_dialog. The cast relies
    // on the library choosing that binding class for this layout ID.
    return (HomeMoreDialogBinding)bind(component, view, R.layout.home_more_dialog);
  }
}
