/*
 * Declares the data-binding base type for the file_deleted_option_layout row: twelve view
 * references covering name, date, size, separators, days left, restore and delete controls, and a
 * thumbnail. The fields are filled only through the constructor, which a concrete subclass calls
 * with the views it has mapped. The static inflate and bind methods go through ViewDataBinding,
 * which inflates or tags the layout and creates the matching subclass. The overloads without a
 * component use DataBindingUtil's default one.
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

public abstract class FileDeletedOptionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateTxt;

  @NonNull
  public final AppCompatTextView dayLeft;

  /**
   * Typed as plain View, so only View methods such as click listeners are available without a
   * cast; restoreBtn and lineRead are the same.
   */
  @NonNull
  public final View deleteBtn;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatTextView deleteTxt;

  @NonNull
  public final View lineRead;

  @NonNull
  public final AppCompatTextView nameFileTxt;

  @NonNull
  public final View restoreBtn;

  @NonNull
  public final AppCompatTextView separator1;

  @NonNull
  public final AppCompatTextView separator2;

  @NonNull
  public final AppCompatTextView sizeTxt;

  @NonNull
  public final AppCompatImageView thumbImage;

  /**
   * The leading three arguments go to ViewDataBinding unchanged: the binding component, the root
   * view, and how many observable fields the subclass tracks.
   */
  public FileDeletedOptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateTxt, AppCompatTextView dayLeft, View deleteBtn,
      AppCompatImageView deleteIcon, AppCompatTextView deleteTxt, View lineRead,
      AppCompatTextView nameFileTxt, View restoreBtn, AppCompatTextView separator1,
      AppCompatTextView separator2, AppCompatTextView sizeTxt, AppCompatImageView thumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTxt = dateTxt;
    this.dayLeft = dayLeft;
    this.deleteBtn = deleteBtn;
    this.deleteIcon = deleteIcon;
    this.deleteTxt = deleteTxt;
    this.lineRead = lineRead;
    this.nameFileTxt = nameFileTxt;
    this.restoreBtn = restoreBtn;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.sizeTxt = sizeTxt;
    this.thumbImage = thumbImage;
  }

  @NonNull
  public static FileDeletedOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is not attached and gets no layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileDeletedOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileDeletedOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it; the cast holds
    // because that binding is built for this layout id.
    return ((FileDeletedOptionLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.file_deleted_option_layout, root, attachToParent, bindingComponent));
  }

  @Deprecated
  @NonNull
  public static FileDeletedOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((FileDeletedOptionLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.file_deleted_option_layout, null, false, bindingComponent));
  }

  /**
   * Unlike inflate, bind expects a view already inflated from this layout; the layout id passed
   * below selects which binding class is created for it.
   */
  public static FileDeletedOptionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileDeletedOptionLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The call resolves to ViewDataBinding's static bind, which takes the component first, so the
    // argument order differs from this method's own parameters.
    return (FileDeletedOptionLayoutBinding)bind(bindingComponent, view, R.layout.file_deleted_option_layout);
  }
}
