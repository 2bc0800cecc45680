/*
 * Abstract data-binding class for the fragment_browser2 layout. It holds final references to
 * thirty views: a back button, a search button and a screen title, plus, for each source entry (on
 * this device, Google Drive, Dropbox, OneDrive and a more-files entry), a mix of button area,
 * background, icon, arrow, label and divider views. The constructor only stores what a generated
 * subclass passes in. The static inflate and bind methods choose the default binding component
 * when none is given and use R.layout.fragment_browser2 throughout. No variables or behaviour are
 * declared here; any binding logic belongs to the concrete subclass.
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

public abstract class FragmentBrowser2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Typed only as View, like the other button, background and line fields, so code that needs more
   * than the View API must cast to the layout's real class.
   */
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

  /**
   * Icon views use AppCompatImageView, so they can take image resources directly.
   */
  @NonNull
  public final AppCompatImageView dropboxIcon;

  @NonNull
  public final AppCompatTextView dropboxTxt;

  @NonNull
  public final AppCompatTextView googleDriveTxt;

  @NonNull
  public final AppCompatImageView ivBrowserArrow;

  /**
   * A plain View, so it can be styled but not given an image without a cast.
   */
  @NonNull
  public final View ivDropBoxBg;

  @NonNull
  public final AppCompatImageView ivDropboxArrow;

  @NonNull
  public final AppCompatImageView ivGgDriveArrow;

  @NonNull
  public final View ivGoogleDriveBg;

  @NonNull
  public final View ivMoreFilesBg;

  @NonNull
  public final AppCompatImageView ivOnThisDevice;

  @NonNull
  public final AppCompatImageView ivOnThisDeviceArrow;

  @NonNull
  public final View ivOnThisDeviceBg;

  @NonNull
  public final AppCompatImageView ivOneDrive;

  @NonNull
  public final AppCompatImageView ivOneDriveArrow;

  @NonNull
  public final View ivOneDriveBg;

  /**
   * Divider views are plain View instances, so visibility and background are the controls
   * available for them.
   */
  @NonNull
  public final View lineActionBar;

  @NonNull
  public final View lineDropbox;

  @NonNull
  public final View lineGgDrive;

  @NonNull
  public final View lineOnThisDevice;

  @NonNull
  public final View lineOneDrive;

  @NonNull
  public final AppCompatTextView moreFileTxt;

  @NonNull
  public final AppCompatTextView onThisDeviceTxt;

  @NonNull
  public final AppCompatTextView oneDriveTxt;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final AppCompatImageView searchBtn;

  /**
   * All thirty views are positional and many share a type, such as View or AppCompatImageView;
   * passing two of the same type in the wrong order compiles but wires the wrong views, so the
   * subclass must follow this alphabetical order exactly.
   */
  public FragmentBrowser2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backBtn, View btnBrowserMore, View btnDropbox, View btnGgDrive,
      View btnOnThisDevice, View btnOneDrive, AppCompatImageView dropboxIcon,
      AppCompatTextView dropboxTxt, AppCompatTextView googleDriveTxt,
      AppCompatImageView ivBrowserArrow, View ivDropBoxBg, AppCompatImageView ivDropboxArrow,
      AppCompatImageView ivGgDriveArrow, View ivGoogleDriveBg, View ivMoreFilesBg,
      AppCompatImageView ivOnThisDevice, AppCompatImageView ivOnThisDeviceArrow,
      View ivOnThisDeviceBg, AppCompatImageView ivOneDrive, AppCompatImageView ivOneDriveArrow,
      View ivOneDriveBg, View lineActionBar, View lineDropbox, View lineGgDrive,
      View lineOnThisDevice, View lineOneDrive, AppCompatTextView moreFileTxt,
      AppCompatTextView onThisDeviceTxt, AppCompatTextView oneDriveTxt,
      AppCompatTextView screenTitle, AppCompatImageView searchBtn) {
    // The base class records the component, root and local field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnBrowserMore = btnBrowserMore;
    this.btnDropbox = btnDropbox;
    this.btnGgDrive = btnGgDrive;
    this.btnOnThisDevice = btnOnThisDevice;
    this.btnOneDrive = btnOneDrive;
    this.dropboxIcon = dropboxIcon;
    this.dropboxTxt = dropboxTxt;
    this.googleDriveTxt = googleDriveTxt;
    this.ivBrowserArrow = ivBrowserArrow;
    this.ivDropBoxBg = ivDropBoxBg;
    this.ivDropboxArrow = ivDropboxArrow;
    this.ivGgDriveArrow = ivGgDriveArrow;
    this.ivGoogleDriveBg = ivGoogleDriveBg;
    this.ivMoreFilesBg = ivMoreFilesBg;
    this.ivOnThisDevice = ivOnThisDevice;
    this.ivOnThisDeviceArrow = ivOnThisDeviceArrow;
    this.ivOnThisDeviceBg = ivOnThisDeviceBg;
    this.ivOneDrive = ivOneDrive;
    this.ivOneDriveArrow = ivOneDriveArrow;
    this.ivOneDriveBg = ivOneDriveBg;
    this.lineActionBar = lineActionBar;
    this.lineDropbox = lineDropbox;
    this.lineGgDrive = lineGgDrive;
    this.lineOnThisDevice = lineOnThisDevice;
    this.lineOneDrive = lineOneDrive;
    this.moreFileTxt = moreFileTxt;
    this.onThisDeviceTxt = onThisDeviceTxt;
    this.oneDriveTxt = oneDriveTxt;
    this.screenTitle = screenTitle;
    this.searchBtn = searchBtn;
  }

  @NonNull
  public static FragmentBrowser2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBrowser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and leaves parent and attach handling to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_browser2 and returns the binding class that data binding registered for
    // it, attaching to root when attachToRoot is true.
    return ViewDataBinding.<FragmentBrowser2Binding>inflateInternal(inflater, R.layout.fragment_browser2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBrowser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the caller decides where the root goes.
    return ViewDataBinding.<FragmentBrowser2Binding>inflateInternal(inflater, R.layout.fragment_browser2, null, false, component);
  }

  /**
   * Binds a view that already exists using the default component.
   */
  public static FragmentBrowser2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrowser2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view came from fragment_browser2, because the binding looked up
    // by that layout id is then a FragmentBrowser2Binding.
    return (FragmentBrowser2Binding)bind(component, view, R.layout.fragment_browser2);
  }
}
