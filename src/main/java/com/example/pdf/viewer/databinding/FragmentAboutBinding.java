/*
 * Holds typed references to the views of the fragment_about layout and provides static factories
 * that either inflate that layout or wrap a view tree that is already inflated. Every factory ends
 * in ViewDataBinding.inflateInternal or the library bind call with R.layout.fragment_about. When
 * the caller passes no component, DataBindingUtil's default component is used. A concrete subclass
 * hands the views to the constructor, which stores each one in a final field. Callers then read
 * views straight from these fields instead of looking them up by id after inflation.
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

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView appNameTxt;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final View btnLike;

  @NonNull
  public final View btnOpenSource;

  @NonNull
  public final View btnPrivacy;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final AppCompatImageView ivRecommend;

  @NonNull
  public final AppCompatImageView ivUpdate;

  @NonNull
  public final View lineActionBar;

  @NonNull
  public final View lineLike;

  @NonNull
  public final View linePrivacy;

  @NonNull
  public final View lineRecommend;

  @NonNull
  public final View lineUpdate;

  @NonNull
  public final View recommendBtn;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final AppCompatTextView tvOpenSource;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvRecommend;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final View updateBtn;

  @NonNull
  public final AppCompatTextView versionTxt;

  /**
   * Parameters follow the field order one for one; a subclass must pass views whose runtime
   * classes match these parameter types. _localFieldCount goes to the base class unchanged.
   */
  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appIcon, AppCompatTextView appNameTxt, AppCompatImageView backBtn,
      View btnLike, View btnOpenSource, View btnPrivacy, AppCompatImageView ivLike,
      AppCompatImageView ivPrivacy, AppCompatImageView ivRecommend, AppCompatImageView ivUpdate,
      View lineActionBar, View lineLike, View linePrivacy, View lineRecommend, View lineUpdate,
      View recommendBtn, AppCompatTextView screenTitle, AppCompatTextView tvOpenSource,
      AppCompatTextView tvPrivacy, AppCompatTextView tvRecommend, AppCompatTextView tvUpdate,
      View updateBtn, AppCompatTextView versionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appNameTxt = appNameTxt;
    this.backBtn = backBtn;
    this.btnLike = btnLike;
    this.btnOpenSource = btnOpenSource;
    this.btnPrivacy = btnPrivacy;
    this.ivLike = ivLike;
    this.ivPrivacy = ivPrivacy;
    this.ivRecommend = ivRecommend;
    this.ivUpdate = ivUpdate;
    this.lineActionBar = lineActionBar;
    this.lineLike = lineLike;
    this.linePrivacy = linePrivacy;
    this.lineRecommend = lineRecommend;
    this.lineUpdate = lineUpdate;
    this.recommendBtn = recommendBtn;
    this.screenTitle = screenTitle;
    this.tvOpenSource = tvOpenSource;
    this.tvPrivacy = tvPrivacy;
    this.tvRecommend = tvRecommend;
    this.tvUpdate = tvUpdate;
    this.updateBtn = updateBtn;
    this.versionTxt = versionTxt;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload, which inflates with no parent, so the
    // returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns the binding for it, typed by
    // assignment to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_about hierarchy using the default component instead of
   * inflating a new one.
   */
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the library returns a binding of this class for the view, so the
    // view must come from fragment_about.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
