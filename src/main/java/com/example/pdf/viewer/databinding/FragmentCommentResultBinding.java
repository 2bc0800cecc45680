/*
 * Declares the view fields that a concrete binding fills from fragment_comment_result, plus the
 * static factories that reach it. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, and the shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

/**
 * Typed holder for fragment_comment_result: the back button, the comment list and its progress bar. There are no variables.
 */
public abstract class FragmentCommentResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Subclasses pass in the views already found in the inflated layout; _localFieldCount is how
   * many observable fields the subclass tracks.
   */
  public FragmentCommentResultBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatImageView backBtn
      , RecyclerView commentList
      , ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.commentList = commentList;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentCommentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params, and the caller adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentResultBinding>inflateInternal(inflater, R.layout.fragment_comment_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from one until it is added to a
    // parent.
    return ViewDataBinding.<FragmentCommentResultBinding>inflateInternal(inflater, R.layout.fragment_comment_result, null, false, component);
  }

  public static FragmentCommentResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_comment_result layout, since the cast
    // expects a binding of this type.
    return (FragmentCommentResultBinding)bind(component, view, R.layout.fragment_comment_result);
  }
}
