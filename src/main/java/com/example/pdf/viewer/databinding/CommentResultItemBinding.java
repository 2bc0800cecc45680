/*
 * Binds the comment_result_item layout: a ConstraintLayout root with comment-icon, icon and
 * more-button images, content, time and title text views, and a CommentResultPreview. inflate
 * creates the tree and hands it to bind. bind looks up all seven children in a fixed order and
 * either returns a binding holding every one or throws NullPointerException naming the first that
 * is absent.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdf.viewer.ui.comment.result.CommentResultPreview;
import com.spdfreader.pdfviewer.R;

public final class CommentResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commentIcon;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView moreBtn;

  /**
   * The declared type comes from the comment result UI package; the view with id preview must be
   * that type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CommentResultPreview preview;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  private CommentResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commentIcon, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView moreBtn,
      @NonNull CommentResultPreview preview, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.content = content;
    this.icon = icon;
    this.moreBtn = moreBtn;
    this.preview = preview;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the item root is returned; addView attaches it afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comment_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentResultItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Seven lookups in order: comment_icon, content, icon, more_btn, preview, time, title. Only
    // the first failure is reported; for example, a tree missing more_btn and title names
    // more_btn.
    missingId: {
      id = R.id.comment_icon;
      AppCompatImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      // The fully qualified R here and below is the imported class, so these ids are the same as
      // R.id.content, R.id.icon, R.id.time and R.id.title.
      id = com.spdfreader.pdfviewer.R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.preview;
      // The lookup returns a generic type, so a view of another class under this id makes the
      // implicit cast to CommentResultPreview throw ClassCastException, not the null branch.
      CommentResultPreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CommentResultItemBinding((ConstraintLayout) rootView, commentIcon, content, icon,
          moreBtn, preview, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
