/*
 * Declares six typed view fields for fragment_detail_bookmarks and the static ways to get a
 * binding for that layout. The inflate overloads go through inflateInternal and the bind overloads
 * through ViewDataBinding's bind, each with this layout id. The forms without a component argument
 * fill in DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.spdfreader.pdfviewer.R;

/**
 * Typed holder for fragment_detail_bookmarks: the bookmark list, its empty state and its progress
 * views. There are no variables.
 */
public abstract class FragmentDetailBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookmarks;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final AppCompatTextView emptySubtitle;

  @NonNull
  public final AppCompatTextView emptyTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressText;

  /**
   * The concrete subclass passes these views in the order declared here, so reordering the
   * parameters would silently swap same-typed fields such as the three text views.
   */
  public FragmentDetailBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookmarks, AppCompatImageView emptyIcon, AppCompatTextView emptySubtitle,
      AppCompatTextView emptyTitle, ProgressBar progressBar, AppCompatTextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarks = bookmarks;
    this.emptyIcon = emptyIcon;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public static FragmentDetailBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used: the result is detached, and its root has no layout params taken from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot as false inside a fragment's onCreateView, because the fragment adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailBookmarksBinding>inflateInternal(inflater, R.layout.fragment_detail_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and attachToRoot set to false.
    return ViewDataBinding.<FragmentDetailBookmarksBinding>inflateInternal(inflater, R.layout.fragment_detail_bookmarks, null, false, component);
  }

  public static FragmentDetailBookmarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_detail_bookmarks layout, because the
    // cast expects that layout's binding.
    return (FragmentDetailBookmarksBinding)bind(component, view, R.layout.fragment_detail_bookmarks);
  }
}
