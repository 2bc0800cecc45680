/*
 * Typed holder for the views of R.layout.pdf_view_setting_dialog, built on the data-binding
 * library's ViewDataBinding. The static inflate and bind methods pass that layout id to the base
 * class, which creates the binding for it. That binding's constructor hands each view it found to
 * this class's constructor, which stores it in a final public field. Callers reach the dialog's
 * switches, check images, texts and the FrameLayout through these fields instead of looking views
 * up by id. Overloads without a component argument use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take one.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

/**
 * Abstract because PdfViewSettingDialogBindingImpl supplies executeBindings and the dirty-flag
 * handling; this class only holds views and the factory methods.
 */
public abstract class PdfViewSettingDialogBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated NonNull: the constructor sets it once, so a caller can
   * keep the reference for as long as it holds the binding.
   */
  @NonNull
  public final View fitContentBtn;

  @NonNull
  public final AppCompatTextView fitContentDesTxt;

  @NonNull
  public final AppCompatImageView fitContentImg;

  /**
   * fitContentSwitch, fullScreenSwitch and nightModeSwitch are the only SwitchCompat fields; the
   * other selectable rows expose AppCompatImageView check images instead.
   */
  @NonNull
  public final SwitchCompat fitContentSwitch;

  @NonNull
  public final AppCompatTextView fitContentTxt;

  @NonNull
  public final View fullScreenBtn;

  @NonNull
  public final AppCompatTextView fullScreenDesTxt;

  @NonNull
  public final AppCompatImageView fullScreenImg;

  @NonNull
  public final SwitchCompat fullScreenSwitch;

  @NonNull
  public final AppCompatTextView fullScreenTxt;

  @NonNull
  public final View horizontalBtn;

  @NonNull
  public final AppCompatImageView horizontalCheck;

  @NonNull
  public final AppCompatImageView horizontalImg;

  @NonNull
  public final AppCompatTextView horizontalTxt;

  /**
   * The line fields are typed as plain View, so only View methods are reachable through them.
   */
  @NonNull
  public final View lineFitcontent;

  @NonNull
  public final View lineFullScreen;

  @NonNull
  public final View lineViewSetting;

  /**
   * nativeItem is the only ViewGroup field, so it is the one container here that child views can
   * be added to at run time.
   */
  @NonNull
  public final FrameLayout nativeItem;

  @NonNull
  public final View nightModeBtn;

  @NonNull
  public final AppCompatImageView nightModeImg;

  @NonNull
  public final SwitchCompat nightModeSwitch;

  @NonNull
  public final AppCompatTextView nightModeTxt;

  @NonNull
  public final View pageColorBtn;

  @NonNull
  public final AppCompatTextView pageColorDesTxt;

  @NonNull
  public final AppCompatImageView pageColorImg;

  @NonNull
  public final AppCompatTextView pageColorTxt;

  @NonNull
  public final AppCompatImageView pageColorWhiteCheckImg;

  @NonNull
  public final AppCompatImageView pageColorWhiteCheckbox;

  @NonNull
  public final AppCompatImageView pageColorYellowCheckImg;

  @NonNull
  public final AppCompatImageView pageColorYellowCheckbox;

  @NonNull
  public final View singlePageBtn;

  @NonNull
  public final AppCompatImageView singlePageCheck;

  @NonNull
  public final AppCompatImageView singlePageImg;

  @NonNull
  public final AppCompatTextView singlePageTxt;

  @NonNull
  public final View verticalBtn;

  @NonNull
  public final AppCompatImageView verticalCheck;

  @NonNull
  public final AppCompatImageView verticalImg;

  @NonNull
  public final AppCompatTextView verticalTxt;

  @NonNull
  public final AppCompatTextView viewSettingTxt;

  /**
   * Arguments follow the alphabetical field order, and the subclass must cast its bindings slots
   * in exactly this order; many share a type, so swapping two would still compile and attach the
   * wrong view. The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  public PdfViewSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fitContentBtn, AppCompatTextView fitContentDesTxt, AppCompatImageView fitContentImg,
      SwitchCompat fitContentSwitch, AppCompatTextView fitContentTxt, View fullScreenBtn,
      AppCompatTextView fullScreenDesTxt, AppCompatImageView fullScreenImg,
      SwitchCompat fullScreenSwitch, AppCompatTextView fullScreenTxt, View horizontalBtn,
      AppCompatImageView horizontalCheck, AppCompatImageView horizontalImg,
      AppCompatTextView horizontalTxt, View lineFitcontent, View lineFullScreen,
      View lineViewSetting, FrameLayout nativeItem, View nightModeBtn,
      AppCompatImageView nightModeImg, SwitchCompat nightModeSwitch,
      AppCompatTextView nightModeTxt, View pageColorBtn, AppCompatTextView pageColorDesTxt,
      AppCompatImageView pageColorImg, AppCompatTextView pageColorTxt,
      AppCompatImageView pageColorWhiteCheckImg, AppCompatImageView pageColorWhiteCheckbox,
      AppCompatImageView pageColorYellowCheckImg, AppCompatImageView pageColorYellowCheckbox,
      View singlePageBtn, AppCompatImageView singlePageCheck, AppCompatImageView singlePageImg,
      AppCompatTextView singlePageTxt, View verticalBtn, AppCompatImageView verticalCheck,
      AppCompatImageView verticalImg, AppCompatTextView verticalTxt,
      AppCompatTextView viewSettingTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fitContentBtn = fitContentBtn;
    this.fitContentDesTxt = fitContentDesTxt;
    this.fitContentImg = fitContentImg;
    this.fitContentSwitch = fitContentSwitch;
    this.fitContentTxt = fitContentTxt;
    this.fullScreenBtn = fullScreenBtn;
    this.fullScreenDesTxt = fullScreenDesTxt;
    this.fullScreenImg = fullScreenImg;
    this.fullScreenSwitch = fullScreenSwitch;
    this.fullScreenTxt = fullScreenTxt;
    this.horizontalBtn = horizontalBtn;
    this.horizontalCheck = horizontalCheck;
    this.horizontalImg = horizontalImg;
    this.horizontalTxt = horizontalTxt;
    this.lineFitcontent = lineFitcontent;
    this.lineFullScreen = lineFullScreen;
    this.lineViewSetting = lineViewSetting;
    this.nativeItem = nativeItem;
    this.nightModeBtn = nightModeBtn;
    this.nightModeImg = nightModeImg;
    this.nightModeSwitch = nightModeSwitch;
    this.nightModeTxt = nightModeTxt;
    this.pageColorBtn = pageColorBtn;
    this.pageColorDesTxt = pageColorDesTxt;
    this.pageColorImg = pageColorImg;
    this.pageColorTxt = pageColorTxt;
    this.pageColorWhiteCheckImg = pageColorWhiteCheckImg;
    this.pageColorWhiteCheckbox = pageColorWhiteCheckbox;
    this.pageColorYellowCheckImg = pageColorYellowCheckImg;
    this.pageColorYellowCheckbox = pageColorYellowCheckbox;
    this.singlePageBtn = singlePageBtn;
    this.singlePageCheck = singlePageCheck;
    this.singlePageImg = singlePageImg;
    this.singlePageTxt = singlePageTxt;
    this.verticalBtn = verticalBtn;
    this.verticalCheck = verticalCheck;
    this.verticalImg = verticalImg;
    this.verticalTxt = verticalTxt;
    this.viewSettingTxt = viewSettingTxt;
  }

  /**
   * The result's root has no parent; the caller must add it to a window or view.
   */
  @NonNull
  public static PdfViewSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static PdfViewSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfViewSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<PdfViewSettingDialogBinding>inflateInternal(inflater, R.layout.pdf_view_setting_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PdfViewSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<PdfViewSettingDialogBinding>inflateInternal(inflater, R.layout.pdf_view_setting_dialog, null, false, component);
  }

  /**
   * For a view already inflated from pdf_view_setting_dialog.
   */
  public static PdfViewSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfViewSettingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works from the layout id; the cast expects the view to come from this layout.
    return (PdfViewSettingDialogBinding)bind(component, view, R.layout.pdf_view_setting_dialog);
  }
}
