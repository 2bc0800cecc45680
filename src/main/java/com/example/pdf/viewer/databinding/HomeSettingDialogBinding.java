/*
 * Abstract data-binding base class for the home_setting_dialog layout. It exposes ten typed views:
 * action texts (about, clear recent, privacy, rate, recently deleted), the dark-mode label and its
 * SwitchCompat, a title with its divider line, and a FrameLayout container. All static factories
 * go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID, so the
 * library creates the concrete subclass, which resolves the views and passes them to the
 * constructor. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

public abstract class HomeSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView about;

  @NonNull
  public final AppCompatTextView clearRecent;

  @NonNull
  public final AppCompatTextView darkMode;

  @NonNull
  public final View lineTitle;

  /**
   * A FrameLayout slot, typed as a container rather than a widget, so callers can add child views
   * into it.
   */
  @NonNull
  public final FrameLayout nativeItem;

  /**
   * The switch is typed as SwitchCompat, so its checked state can be read or set directly on this
   * field.
   */
  @NonNull
  public final SwitchCompat onOff;

  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final AppCompatTextView rate;

  @NonNull
  public final AppCompatTextView recentlyDeleteBtn;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The views arrive already resolved from the subclass. The order of the parameters here decides
   * which bindings slot feeds each field.
   */
  public HomeSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView about, AppCompatTextView clearRecent, AppCompatTextView darkMode,
      View lineTitle, FrameLayout nativeItem, SwitchCompat onOff, AppCompatTextView privacy,
      AppCompatTextView rate, AppCompatTextView recentlyDeleteBtn, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.clearRecent = clearRecent;
    this.darkMode = darkMode;
    this.lineTitle = lineTitle;
    this.nativeItem = nativeItem;
    this.onOff = onOff;
    this.privacy = privacy;
    this.rate = rate;
    this.recentlyDeleteBtn = recentlyDeleteBtn;
    this.title = title;
  }

  @NonNull
  public static HomeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, root receives the inflated
    // views, and the inflate result is still the binding object.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects the generated binding class. The generic argument gives the result its
    // static type.
    return ViewDataBinding.<HomeSettingDialogBinding>inflateInternal(inflater, R.layout.home_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<HomeSettingDialogBinding>inflateInternal(inflater, R.layout.home_setting_dialog, null, false, component);
  }

  public static HomeSettingDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the home_setting_dialog binding for this layout ID.
    return (HomeSettingDialogBinding)bind(component, view, R.layout.home_setting_dialog);
  }
}
