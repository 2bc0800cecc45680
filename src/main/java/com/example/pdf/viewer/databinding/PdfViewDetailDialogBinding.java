/*
 * Declares the typed view fields of the pdf_view_detail_dialog layout for the data-binding
 * library, which ties a binding to a component and to tracked fields, beyond plain view lookup.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout. Both bind
 * overloads end in ViewDataBinding's static bind. When the caller supplies no component, each of
 * them passes DataBindingUtil's default one. The class is abstract, so the object these methods
 * return is a binding built by the data-binding library for this layout, cast to this type. Its
 * constructor sets the fields once, so they keep the same views afterwards.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

public abstract class PdfViewDetailDialogBinding extends ViewDataBinding {
  /**
   * Fields ending in Btn are plain Views, those ending in Icon are image views and those ending in
   * Txt are text views. Each row therefore has one field of each type, as backupBtn, backupIcon
   * and backupTxt do.
   */
  @NonNull
  public final View backupBtn;

  @NonNull
  public final AppCompatImageView backupIcon;

  @NonNull
  public final AppCompatTextView backupTxt;

  @NonNull
  public final AppCompatTextView bookmark;

  @NonNull
  public final View bookmarkBtn;

  @NonNull
  public final AppCompatImageView bookmarkIcon;

  @NonNull
  public final AppCompatImageView cloudImg;

  @NonNull
  public final AppCompatTextView cloudName;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final View deleteBtn;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatTextView deleteTxt;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineTop;

  /**
   * A FrameLayout, so unlike the other fields it can hold child views.
   */
  @NonNull
  public final FrameLayout nativeItem;

  @NonNull
  public final View outlineBtn;

  @NonNull
  public final AppCompatImageView outlineIcon;

  @NonNull
  public final AppCompatTextView outlineTxt;

  @NonNull
  public final View printBtn;

  @NonNull
  public final AppCompatImageView printIcon;

  @NonNull
  public final AppCompatTextView printTxt;

  @NonNull
  public final AppCompatTextView separator1;

  @NonNull
  public final AppCompatTextView separator2;

  @NonNull
  public final View setThumbnailBtn;

  @NonNull
  public final AppCompatImageView setThumbnailIcon;

  @NonNull
  public final AppCompatTextView setThumbnailTxt;

  @NonNull
  public final View shareBtn;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView shareTxt;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final View thumbBtn;

  @NonNull
  public final AppCompatImageView thumbIcon;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatTextView thumbnailTxt;

  @NonNull
  public final AppCompatTextView tile;

  public PdfViewDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backupBtn, AppCompatImageView backupIcon, AppCompatTextView backupTxt,
      AppCompatTextView bookmark, View bookmarkBtn, AppCompatImageView bookmarkIcon,
      AppCompatImageView cloudImg, AppCompatTextView cloudName, AppCompatTextView date,
      View deleteBtn, AppCompatImageView deleteIcon, AppCompatTextView deleteTxt, View lineCenter,
      View lineTop, FrameLayout nativeItem, View outlineBtn, AppCompatImageView outlineIcon,
      AppCompatTextView outlineTxt, View printBtn, AppCompatImageView printIcon,
      AppCompatTextView printTxt, AppCompatTextView separator1, AppCompatTextView separator2,
      View setThumbnailBtn, AppCompatImageView setThumbnailIcon, AppCompatTextView setThumbnailTxt,
      View shareBtn, AppCompatImageView shareIcon, AppCompatTextView shareTxt,
      AppCompatTextView size, View thumbBtn, AppCompatImageView thumbIcon,
      AppCompatImageView thumbImage, AppCompatTextView thumbnailTxt, AppCompatTextView tile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backupBtn = backupBtn;
    this.backupIcon = backupIcon;
    this.backupTxt = backupTxt;
    this.bookmark = bookmark;
    this.bookmarkBtn = bookmarkBtn;
    this.bookmarkIcon = bookmarkIcon;
    this.cloudImg = cloudImg;
    this.cloudName = cloudName;
    this.date = date;
    this.deleteBtn = deleteBtn;
    this.deleteIcon = deleteIcon;
    this.deleteTxt = deleteTxt;
    this.lineCenter = lineCenter;
    this.lineTop = lineTop;
    this.nativeItem = nativeItem;
    this.outlineBtn = outlineBtn;
    this.outlineIcon = outlineIcon;
    this.outlineTxt = outlineTxt;
    this.printBtn = printBtn;
    this.printIcon = printIcon;
    this.printTxt = printTxt;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.setThumbnailBtn = setThumbnailBtn;
    this.setThumbnailIcon = setThumbnailIcon;
    this.setThumbnailTxt = setThumbnailTxt;
    this.shareBtn = shareBtn;
    this.shareIcon = shareIcon;
    this.shareTxt = shareTxt;
    this.size = size;
    this.thumbBtn = thumbBtn;
    this.thumbIcon = thumbIcon;
    this.thumbImage = thumbImage;
    this.thumbnailTxt = thumbnailTxt;
    this.tile = tile;
  }

  @NonNull
  public static PdfViewDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads DataBindingUtil's default component at call time, so a component set later affects
    // only later inflations.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfViewDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfViewDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root according to attachToRoot and binds the result
    // with component. The cast requires the binding made for this layout to be of this type.
    return (PdfViewDetailDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pdf_view_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdfViewDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attaching, so the new view gets
    // no layout parameters from a parent.
    return (PdfViewDetailDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pdf_view_detail_dialog, null, false, component);
  }

  public static PdfViewDetailDialogBinding bind(@NonNull View view) {
    // Binds with the default component, read at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfViewDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding's static bind. The view must come from
    // pdf_view_detail_dialog, or the binding found will not be of this type and the cast fails.
    return (PdfViewDetailDialogBinding)bind(component, view, R.layout.pdf_view_detail_dialog);
  }
}
