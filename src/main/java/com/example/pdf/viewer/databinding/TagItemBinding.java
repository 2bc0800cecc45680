/*
 * Holds the view binding for tag_item, which requires a delete button image, a name text view and
 * a tick image. inflate builds the tree and delegates to bind. bind looks the three views up in a
 * fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find; it never returns a partly bound result.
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

import com.spdfreader.pdfviewer.R;

public final class TagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView tick;

  private TagItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView deleteBtn,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView tick) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.name = name;
    this.tick = tick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching leaves that decision to attachToParent; parent still supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run delete_btn, name, tick; if both name and tick are absent, only name is
      // reported because the block exits at the first null.
      id = R.id.delete_btn;
      AppCompatImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      return new TagItemBinding((ConstraintLayout) rootView, deleteBtn, name, tick);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it throws its own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
