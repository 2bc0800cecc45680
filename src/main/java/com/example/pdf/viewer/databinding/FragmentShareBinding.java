/*
 * Holds typed references to the views of the fragment_share layout and offers static entry points
 * that either inflate that layout or attach to a root that is already inflated. The constructor
 * receives every view already located and keeps each one in a final field, so callers reach views
 * through these fields instead of looking them up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_share, and every bind overload ends in
 * the inherited three-argument bind. When no component is passed, DataBindingUtil's default
 * component is used. The class is abstract, so instances come from a subclass that maps the views
 * and passes them up.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

/**
 * Declares no binding variables, only view fields and factory methods, so a concrete subclass has
 * nothing to bind except what the layout itself asks for.
 */
public abstract class FragmentShareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addTagBtn;

  @NonNull
  public final View addTagLine;

  @NonNull
  public final AppCompatImageView backToCloudIcon;

  @NonNull
  public final AppCompatTextView backToCloudTxt;

  @NonNull
  public final View backupToCloudBtn;

  @NonNull
  public final View backupToCloudLine;

  @NonNull
  public final View bookMarkBtn;

  @NonNull
  public final View bookMarkLine;

  @NonNull
  public final AppCompatImageView bookmarkIcon;

  @NonNull
  public final AppCompatTextView bookmarkTxt;

  @NonNull
  public final AppCompatImageView cloudImg;

  @NonNull
  public final AppCompatTextView cloudName;

  @NonNull
  public final AppCompatTextView dateTxt;

  /**
   * Typed as a plain View, so any text or image work on the delete action has to go through
   * deleteTxt and deleteIcon instead.
   */
  @NonNull
  public final View deleteBtn;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatTextView deleteTxt;

  @NonNull
  public final View goToFolderBtn;

  @NonNull
  public final AppCompatImageView goToFolderIcon;

  @NonNull
  public final View goToFolderLine;

  @NonNull
  public final AppCompatTextView goToFolderTxt;

  /**
   * The only field typed as ConstraintLayout, so callers can use its constraint-specific API
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout groupRecent;

  @NonNull
  public final View lineRead;

  @NonNull
  public final AppCompatTextView nameFileTxt;

  @NonNull
  public final AppCompatTextView percentTxt;

  @NonNull
  public final View printBtn;

  @NonNull
  public final View printFileLine;

  @NonNull
  public final AppCompatImageView printIcon;

  @NonNull
  public final AppCompatTextView printTxt;

  /**
   * Held as a ProgressBar, so callers can change its visibility or progress directly through this
   * field.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View readBtn;

  @NonNull
  public final AppCompatImageView readIcon;

  @NonNull
  public final AppCompatTextView readTxt;

  @NonNull
  public final View removeFromRecentBtn;

  @NonNull
  public final AppCompatImageView removeFromRecentIcon;

  @NonNull
  public final View removeFromRecentLine;

  @NonNull
  public final AppCompatTextView removeFromRecentTxt;

  @NonNull
  public final View renameBtn;

  @NonNull
  public final AppCompatImageView renameIcon;

  @NonNull
  public final View renameLine;

  @NonNull
  public final AppCompatTextView renameTxt;

  @NonNull
  public final AppCompatTextView separator1;

  @NonNull
  public final AppCompatTextView separator2;

  @NonNull
  public final View shareFileBtn;

  @NonNull
  public final View shareFileLine;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView shareTxt;

  @NonNull
  public final AppCompatTextView sizeTxt;

  @NonNull
  public final AppCompatImageView thumbImage;

  /**
   * Parameters arrive in the same order as the fields are declared, 48 views in all. A subclass
   * must pass each view in its own slot: many neighbouring slots share a type, for example several
   * AppCompatTextView in a row, so a swapped argument still compiles but wires the wrong view to a
   * field. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  public FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addTagBtn, View addTagLine, AppCompatImageView backToCloudIcon,
      AppCompatTextView backToCloudTxt, View backupToCloudBtn, View backupToCloudLine,
      View bookMarkBtn, View bookMarkLine, AppCompatImageView bookmarkIcon,
      AppCompatTextView bookmarkTxt, AppCompatImageView cloudImg, AppCompatTextView cloudName,
      AppCompatTextView dateTxt, View deleteBtn, AppCompatImageView deleteIcon,
      AppCompatTextView deleteTxt, View goToFolderBtn, AppCompatImageView goToFolderIcon,
      View goToFolderLine, AppCompatTextView goToFolderTxt, ConstraintLayout groupRecent,
      View lineRead, AppCompatTextView nameFileTxt, AppCompatTextView percentTxt, View printBtn,
      View printFileLine, AppCompatImageView printIcon, AppCompatTextView printTxt,
      ProgressBar progress, View readBtn, AppCompatImageView readIcon, AppCompatTextView readTxt,
      View removeFromRecentBtn, AppCompatImageView removeFromRecentIcon, View removeFromRecentLine,
      AppCompatTextView removeFromRecentTxt, View renameBtn, AppCompatImageView renameIcon,
      View renameLine, AppCompatTextView renameTxt, AppCompatTextView separator1,
      AppCompatTextView separator2, View shareFileBtn, View shareFileLine,
      AppCompatImageView shareIcon, AppCompatTextView shareTxt, AppCompatTextView sizeTxt,
      AppCompatImageView thumbImage) {
    // Java requires the super call first; the component and root view go to ViewDataBinding, while
    // the 48 views are stored in this class's fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTagBtn = addTagBtn;
    this.addTagLine = addTagLine;
    this.backToCloudIcon = backToCloudIcon;
    this.backToCloudTxt = backToCloudTxt;
    this.backupToCloudBtn = backupToCloudBtn;
    this.backupToCloudLine = backupToCloudLine;
    this.bookMarkBtn = bookMarkBtn;
    this.bookMarkLine = bookMarkLine;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkTxt = bookmarkTxt;
    this.cloudImg = cloudImg;
    this.cloudName = cloudName;
    this.dateTxt = dateTxt;
    this.deleteBtn = deleteBtn;
    this.deleteIcon = deleteIcon;
    this.deleteTxt = deleteTxt;
    this.goToFolderBtn = goToFolderBtn;
    this.goToFolderIcon = goToFolderIcon;
    this.goToFolderLine = goToFolderLine;
    this.goToFolderTxt = goToFolderTxt;
    this.groupRecent = groupRecent;
    this.lineRead = lineRead;
    this.nameFileTxt = nameFileTxt;
    this.percentTxt = percentTxt;
    this.printBtn = printBtn;
    this.printFileLine = printFileLine;
    this.printIcon = printIcon;
    this.printTxt = printTxt;
    this.progress = progress;
    this.readBtn = readBtn;
    this.readIcon = readIcon;
    this.readTxt = readTxt;
    this.removeFromRecentBtn = removeFromRecentBtn;
    this.removeFromRecentIcon = removeFromRecentIcon;
    this.removeFromRecentLine = removeFromRecentLine;
    this.removeFromRecentTxt = removeFromRecentTxt;
    this.renameBtn = renameBtn;
    this.renameIcon = renameIcon;
    this.renameLine = renameLine;
    this.renameTxt = renameTxt;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.shareFileBtn = shareFileBtn;
    this.shareFileLine = shareFileLine;
    this.shareIcon = shareIcon;
    this.shareTxt = shareTxt;
    this.sizeTxt = sizeTxt;
    this.thumbImage = thumbImage;
  }

  /**
   * Uses the default component and no parent, so the returned root is detached; the caller must
   * add binding.getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. When attachToRoot is true the
    // inflated view is added to root; root also supplies the layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this layout ends here: inflateInternal inflates R.layout.fragment_share
    // under the given parent and returns the binding for its root, typed as FragmentShareBinding.
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent and false: the view is inflated without a parent, so the
    // layout params of the XML root are not applied until the view is added somewhere.
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, null, false, component);
  }

  public static FragmentShareBinding bind(@NonNull View view) {
    // Delegates with the default component; the view passed in must be the root of an inflated
    // fragment_share layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareBinding bind(@NonNull View view, @Nullable Object component) {
    // With three arguments this call resolves to ViewDataBinding's static bind, not to the two
    // overloads here, so it does not recurse; the result is cast to FragmentShareBinding.
    return (FragmentShareBinding)bind(component, view, R.layout.fragment_share);
  }
}
