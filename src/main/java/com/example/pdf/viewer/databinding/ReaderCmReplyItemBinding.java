/*
 * Binds one reply item layout, exposing its root ConstraintLayout, a content text, an icon, a more
 * button and a time text. The inflate overloads create the layout and hand its root to bind, which
 * looks up the four children in order and builds the binding only when all are present. The first
 * missing child causes a NullPointerException whose message names its resource ID.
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
import com.spdfreader.pdfviewer.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReaderCmReplyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final AppCompatTextView time;

  private ReaderCmReplyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView moreBtn, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.moreBtn = moreBtn;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderCmReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderCmReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R names the same class as the import, so this is the same layout
    // resource; attachToRoot false leaves attaching to addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(com.spdfreader.pdfviewer.R.layout.reader_cm_reply_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderCmReplyItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step leaves id set to the view that was not found, and getResourceName
    // after the block turns it into a readable name.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Imported R and this fully qualified R are the same class, so the ID matches the style of
      // the other lookups in value.
      id = com.spdfreader.pdfviewer.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ReaderCmReplyItemBinding((ConstraintLayout) rootView, content, icon, moreBtn,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
