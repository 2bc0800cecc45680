/*
 * Holds final typed references to the twenty-four views of reader_comment_select_layout and the
 * static factories that create such a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind with
 * R.layout.reader_comment_select_layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ReaderCommentSelectLayoutBindingImpl supplies the
 * concrete instance and fills every field from its view array, with motionLayout as the root.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.ui.comment.ColorCircleVew;
import com.example.pdf.viewer.ui.comment.config.CommentConfigLayout;
import com.spdfreader.pdfviewer.R;

public abstract class ReaderCommentSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final View addNoteBtn;

  @NonNull
  public final AppCompatTextView addNoteLabel;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final View configActionBg;

  @NonNull
  public final FrameLayout configBtn;

  @NonNull
  public final ColorCircleVew configColor;

  @NonNull
  public final CommentConfigLayout configLayout;

  @NonNull
  public final View configLine;

  @NonNull
  public final View configTopLine;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final View layoutLine;

  @NonNull
  public final ConstraintLayout listContent;

  @NonNull
  public final AppCompatImageView moreBtn;

  /**
   * Root of the layout: ReaderCommentSelectLayoutBindingImpl fills it from slot 0 of its view
   * array and applies inset padding to it.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final AppCompatImageView nextBtn;

  @NonNull
  public final AppCompatTextView post;

  @NonNull
  public final AppCompatImageView previousBtn;

  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final ConstraintLayout toolLayout;

  @NonNull
  public final View topLine;

  /**
   * Parameters follow field name order rather than the order of views in the layout, so each view
   * must be matched to its parameter by type and name; _localFieldCount is the number of
   * observable fields ViewDataBinding tracks.
   */
  public ReaderCommentSelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionBar, View addNoteBtn,
      AppCompatTextView addNoteLabel, AppCompatImageView backBtn, View bottomLine,
      RelativeLayout bottomSheet, CoordinatorLayout bottomSheetContainer, View configActionBg,
      FrameLayout configBtn, ColorCircleVew configColor, CommentConfigLayout configLayout,
      View configLine, View configTopLine, AppCompatImageView deleteBtn, View layoutLine,
      ConstraintLayout listContent, AppCompatImageView moreBtn, MotionLayout motionLayout,
      AppCompatImageView nextBtn, AppCompatTextView post, AppCompatImageView previousBtn,
      RecyclerView replyList, ConstraintLayout toolLayout, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.addNoteBtn = addNoteBtn;
    this.addNoteLabel = addNoteLabel;
    this.backBtn = backBtn;
    this.bottomLine = bottomLine;
    this.bottomSheet = bottomSheet;
    this.bottomSheetContainer = bottomSheetContainer;
    this.configActionBg = configActionBg;
    this.configBtn = configBtn;
    this.configColor = configColor;
    this.configLayout = configLayout;
    this.configLine = configLine;
    this.configTopLine = configTopLine;
    this.deleteBtn = deleteBtn;
    this.layoutLine = layoutLine;
    this.listContent = listContent;
    this.moreBtn = moreBtn;
    this.motionLayout = motionLayout;
    this.nextBtn = nextBtn;
    this.post = post;
    this.previousBtn = previousBtn;
    this.replyList = replyList;
    this.toolLayout = toolLayout;
    this.topLine = topLine;
  }

  @NonNull
  public static ReaderCommentSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument form with the default component, which inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderCommentSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderCommentSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated layout; the result is the binding for the inflated root.
    return ViewDataBinding.<ReaderCommentSelectLayoutBinding>inflateInternal(inflater, R.layout.reader_comment_select_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderCommentSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller adds the returned root to a container itself.
    return ViewDataBinding.<ReaderCommentSelectLayoutBinding>inflateInternal(inflater, R.layout.reader_comment_select_layout, null, false, component);
  }

  public static ReaderCommentSelectLayoutBinding bind(@NonNull View view) {
    // For a view that already holds the inflated layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderCommentSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class registered for this layout id, and the cast
    // assumes the view's layout produces this type.
    return (ReaderCommentSelectLayoutBinding)bind(component, view, R.layout.reader_comment_select_layout);
  }
}
