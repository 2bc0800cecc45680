/*
 * Declares typed view references for the fragment_browser layout and the static entry points that
 * produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_browser. bind attaches to a view already inflated from that layout. The class
 * is abstract: a concrete subclass such as FragmentBrowserBindingImpl maps the layout's views into
 * slots and passes them to the constructor, which stores them after the base setup.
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

public abstract class FragmentBrowserBinding extends ViewDataBinding {
  @NonNull
  public final View btnBrowserMore;

  @NonNull
  public final View btnDropbox;

  @NonNull
  public final View btnGgDrive;

  @NonNull
  public final View btnOnThisDevice;

  @NonNull
  public final View btnOneDrive;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatImageView dropboxIcon;

  @NonNull
  public final AppCompatTextView dropboxTxt;

  @NonNull
  public final AppCompatImageView ivBrowserArrow;

  @NonNull
  public final AppCompatImageView ivDropboxArrow;

  @NonNull
  public final AppCompatImageView ivGgDriveArrow;

  @NonNull
  public final AppCompatImageView ivOnThisDevice;

  @NonNull
  public final AppCompatImageView ivOnThisDeviceArrow;

  @NonNull
  public final AppCompatImageView ivOneDrive;

  @NonNull
  public final AppCompatImageView ivOneDriveArrow;

  @NonNull
  public final FrameLayout nativeItem;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final AppCompatImageView searchBtn;

  @NonNull
  public final FrameLayout triggerButton;

  @NonNull
  public final AppCompatTextView tvOnThisDevice;

  @NonNull
  public final AppCompatTextView tvOneDrive;

  /**
   * Parameters come in the alphabetical order of the fields, so a subclass must pass its views in
   * exactly this order. _localFieldCount goes to ViewDataBinding for observable-field tracking;
   * FragmentBrowserBindingImpl passes 0.
   */
  public FragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnBrowserMore, View btnDropbox, View btnGgDrive, View btnOnThisDevice,
      View btnOneDrive, View divider1, View divider2, View divider3, View divider4,
      AppCompatImageView dropboxIcon, AppCompatTextView dropboxTxt, AppCompatImageView ivBrowserArrow,
      AppCompatImageView ivDropboxArrow, AppCompatImageView ivGgDriveArrow,
      AppCompatImageView ivOnThisDevice, AppCompatImageView ivOnThisDeviceArrow,
      AppCompatImageView ivOneDrive, AppCompatImageView ivOneDriveArrow, FrameLayout nativeItem,
      AppCompatTextView screenTitle, AppCompatImageView searchBtn, FrameLayout triggerButton,
      AppCompatTextView tvOnThisDevice, AppCompatTextView tvOneDrive) {
    super(_bindingComponent, _root, _localFieldCount);
    // The 24 references are final and set only here, so they stay fixed for the life of the
    // binding.
    this.btnBrowserMore = btnBrowserMore;
    this.btnDropbox = btnDropbox;
    this.btnGgDrive = btnGgDrive;
    this.btnOnThisDevice = btnOnThisDevice;
    this.btnOneDrive = btnOneDrive;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dropboxIcon = dropboxIcon;
    this.dropboxTxt = dropboxTxt;
    this.ivBrowserArrow = ivBrowserArrow;
    this.ivDropboxArrow = ivDropboxArrow;
    this.ivGgDriveArrow = ivGgDriveArrow;
    this.ivOnThisDevice = ivOnThisDevice;
    this.ivOnThisDeviceArrow = ivOnThisDeviceArrow;
    this.ivOneDrive = ivOneDrive;
    this.ivOneDriveArrow = ivOneDriveArrow;
    this.nativeItem = nativeItem;
    this.screenTitle = screenTitle;
    this.searchBtn = searchBtn;
    this.triggerButton = triggerButton;
    this.tvOnThisDevice = tvOnThisDevice;
    this.tvOneDrive = tvOneDrive;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component was registered with DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Like the one-argument form, but the caller picks the parent that supplies layout params and
    // decides whether the new view is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_browser and returns the binding created for it.
    // With attachToRoot false, the parent only supplies layout params.
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, nothing is attached and the root's layout_ attributes get no
    // LayoutParams from a parent.
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, null, false, component);
  }

  public static FragmentBrowserBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from fragment_browser, for example by a fragment's
    // own inflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding created for the view matches fragment_browser, and
    // the cast depends on that.
    return (FragmentBrowserBinding)bind(component, view, R.layout.fragment_browser);
  }
}
