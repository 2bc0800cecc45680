/*
 * Holds typed references to the views of the fragment_share_file layout and the static ways to
 * inflate it or bind an existing root. The constructor stores 20 views in final fields. The
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_share_file, and
 * the bind overloads end in the inherited three-argument bind; each uses DataBindingUtil's default
 * component when none is passed. Unlike FragmentShareBinding, each action such as readBtn or
 * deleteBtn is a single AppCompatTextView rather than a View plus separate icon and text views.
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

public abstract class FragmentShareFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addTagBtn;

  @NonNull
  public final View addTagLine;

  @NonNull
  public final AppCompatTextView backupToCloudBtn;

  @NonNull
  public final View backupToCloudLine;

  @NonNull
  public final AppCompatTextView dateTxt;

  @NonNull
  public final AppCompatTextView deleteBtn;

  @NonNull
  public final AppCompatTextView goToFolderBtn;

  @NonNull
  public final View goToFolderLine;

  @NonNull
  public final View lineRead;

  @NonNull
  public final AppCompatTextView nameFileTxt;

  @NonNull
  public final AppCompatTextView printBtn;

  @NonNull
  public final View printFileLine;

  @NonNull
  public final AppCompatTextView readBtn;

  @NonNull
  public final AppCompatTextView renameBtn;

  @NonNull
  public final View renameLine;

  @NonNull
  public final AppCompatTextView separator1;

  /**
   * Called shareBtn here, while FragmentShareBinding names its counterpart shareFileBtn, so code
   * that handles both layouts cannot reach them by one name.
   */
  @NonNull
  public final AppCompatTextView shareBtn;

  @NonNull
  public final View shareFileLine;

  @NonNull
  public final AppCompatTextView sizeTxt;

  @NonNull
  public final AppCompatImageView thumbImage;

  /**
   * Parameters follow the field order; many neighbours are AppCompatTextView, so a swapped
   * argument still compiles but wires the wrong view to a field.
   */
  public FragmentShareFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addTagBtn, View addTagLine, AppCompatTextView backupToCloudBtn,
      View backupToCloudLine, AppCompatTextView dateTxt, AppCompatTextView deleteBtn,
      AppCompatTextView goToFolderBtn, View goToFolderLine, View lineRead,
      AppCompatTextView nameFileTxt, AppCompatTextView printBtn, View printFileLine,
      AppCompatTextView readBtn, AppCompatTextView renameBtn, View renameLine,
      AppCompatTextView separator1, AppCompatTextView shareBtn, View shareFileLine,
      AppCompatTextView sizeTxt, AppCompatImageView thumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTagBtn = addTagBtn;
    this.addTagLine = addTagLine;
    this.backupToCloudBtn = backupToCloudBtn;
    this.backupToCloudLine = backupToCloudLine;
    this.dateTxt = dateTxt;
    this.deleteBtn = deleteBtn;
    this.goToFolderBtn = goToFolderBtn;
    this.goToFolderLine = goToFolderLine;
    this.lineRead = lineRead;
    this.nameFileTxt = nameFileTxt;
    this.printBtn = printBtn;
    this.printFileLine = printFileLine;
    this.readBtn = readBtn;
    this.renameBtn = renameBtn;
    this.renameLine = renameLine;
    this.separator1 = separator1;
    this.shareBtn = shareBtn;
    this.shareFileLine = shareFileLine;
    this.sizeTxt = sizeTxt;
    this.thumbImage = thumbImage;
  }

  @NonNull
  public static FragmentShareFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component; the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single inflation point for this layout; the result is typed as FragmentShareFileBinding.
    return ViewDataBinding.<FragmentShareFileBinding>inflateInternal(inflater, R.layout.fragment_share_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, matching a call to the four-argument form with null and false.
    return ViewDataBinding.<FragmentShareFileBinding>inflateInternal(inflater, R.layout.fragment_share_file, null, false, component);
  }

  public static FragmentShareFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static three-argument bind, not back to these overloads; the
    // result is cast to FragmentShareFileBinding.
    return (FragmentShareFileBinding)bind(component, view, R.layout.fragment_share_file);
  }
}
