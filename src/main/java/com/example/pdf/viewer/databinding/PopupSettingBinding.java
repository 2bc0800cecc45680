/*
 * Typed holder for the views of R.layout.popup_setting: six groups, each made of a View, an
 * AppCompatImageView and an AppCompatTextView, stored in final public fields. The inflate and bind
 * factories pass the layout id to the data-binding base class, which creates the binding whose
 * constructor fills these fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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

public abstract class PopupSettingBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor; the Btn fields are typed as plain View, so
   * only View methods are reachable through them.
   */
  @NonNull
  public final View aboutUsBtn;

  @NonNull
  public final AppCompatImageView aboutUsImg;

  @NonNull
  public final AppCompatTextView aboutUsTxt;

  @NonNull
  public final View generalSettingsBtn;

  @NonNull
  public final AppCompatImageView generalSettingsImg;

  @NonNull
  public final AppCompatTextView generalSettingsTxt;

  @NonNull
  public final View membershipVipBtn;

  @NonNull
  public final AppCompatImageView membershipVipImg;

  @NonNull
  public final AppCompatTextView membershipVipTxt;

  @NonNull
  public final View privacyPolicyBtn;

  @NonNull
  public final AppCompatImageView privacyPolicyImg;

  @NonNull
  public final AppCompatTextView privacyPolicyTxt;

  @NonNull
  public final View rateUsBtn;

  @NonNull
  public final AppCompatImageView rateUsImg;

  @NonNull
  public final AppCompatTextView rateUsTxt;

  @NonNull
  public final View updateAppBtn;

  @NonNull
  public final AppCompatImageView updateAppImg;

  @NonNull
  public final AppCompatTextView updateAppTxt;

  /**
   * Parameters follow the alphabetical field order; many share a type, so a swapped argument in
   * the subclass would still compile and bind the wrong view.
   */
  public PopupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View aboutUsBtn, AppCompatImageView aboutUsImg, AppCompatTextView aboutUsTxt,
      View generalSettingsBtn, AppCompatImageView generalSettingsImg,
      AppCompatTextView generalSettingsTxt, View membershipVipBtn,
      AppCompatImageView membershipVipImg, AppCompatTextView membershipVipTxt,
      View privacyPolicyBtn, AppCompatImageView privacyPolicyImg,
      AppCompatTextView privacyPolicyTxt, View rateUsBtn, AppCompatImageView rateUsImg,
      AppCompatTextView rateUsTxt, View updateAppBtn, AppCompatImageView updateAppImg,
      AppCompatTextView updateAppTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsBtn = aboutUsBtn;
    this.aboutUsImg = aboutUsImg;
    this.aboutUsTxt = aboutUsTxt;
    this.generalSettingsBtn = generalSettingsBtn;
    this.generalSettingsImg = generalSettingsImg;
    this.generalSettingsTxt = generalSettingsTxt;
    this.membershipVipBtn = membershipVipBtn;
    this.membershipVipImg = membershipVipImg;
    this.membershipVipTxt = membershipVipTxt;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.privacyPolicyImg = privacyPolicyImg;
    this.privacyPolicyTxt = privacyPolicyTxt;
    this.rateUsBtn = rateUsBtn;
    this.rateUsImg = rateUsImg;
    this.rateUsTxt = rateUsTxt;
    this.updateAppBtn = updateAppBtn;
    this.updateAppImg = updateAppImg;
    this.updateAppTxt = updateAppTxt;
  }

  /**
   * Inflates with no parent through the (inflater, component) overload.
   */
  @NonNull
  public static PopupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static PopupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_setting and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<PopupSettingBinding>inflateInternal(inflater, R.layout.popup_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must attach the root.
    return ViewDataBinding.<PopupSettingBinding>inflateInternal(inflater, R.layout.popup_setting, null, false, component);
  }

  /**
   * For a view already inflated from popup_setting.
   */
  public static PopupSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type, which expects the view to come from this
    // layout.
    return (PopupSettingBinding)bind(component, view, R.layout.popup_setting);
  }
}
