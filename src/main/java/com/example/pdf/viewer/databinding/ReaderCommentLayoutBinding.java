/*
 * Declares the typed view fields for reader_comment_layout and the static entry points that create
 * a binding for it through the data binding runtime. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with
 * R.layout.reader_comment_layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ReaderCommentLayoutBindingImpl supplies the concrete
 * instance and fills these fields from its view array.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.pdf.viewer.ui.comment.config.CommentConfigLayout;
import com.example.pdf.viewer.ui.comment.tools.CommentToolsLayout;
import com.spdfreader.pdfviewer.R;

public abstract class ReaderCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout commentMotion;

  @NonNull
  public final CommentConfigLayout configLayout;

  @NonNull
  public final View fakeView;

  @NonNull
  public final CommentToolsLayout toolLayout;

  @NonNull
  public final View topConfigLine;

  @NonNull
  public final View topToolLine;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields to track;
   * ReaderCommentLayoutBindingImpl passes 0.
   */
  public ReaderCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout commentMotion, CommentConfigLayout configLayout, View fakeView,
      CommentToolsLayout toolLayout, View topConfigLine, View topToolLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentMotion = commentMotion;
    this.configLayout = configLayout;
    this.fakeView = fakeView;
    this.toolLayout = toolLayout;
    this.topConfigLine = topConfigLine;
    this.topToolLine = topToolLine;
  }

  @NonNull
  public static ReaderCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated layout.
    return ViewDataBinding.<ReaderCommentLayoutBinding>inflateInternal(inflater, R.layout.reader_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root view gets no layout params from a container
    // until the caller adds it.
    return ViewDataBinding.<ReaderCommentLayoutBinding>inflateInternal(inflater, R.layout.reader_comment_layout, null, false, component);
  }

  public static ReaderCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderCommentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class for the layout id given here, and the result
    // is cast to this type.
    return (ReaderCommentLayoutBinding)bind(component, view, R.layout.reader_comment_layout);
  }
}
