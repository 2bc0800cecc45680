/*
 * Binds the color-list item layout, exposing its root ConstraintLayout and the single
 * ColorCircleVew child found under ID color_view. The inflate overloads create the layout and hand
 * the root to bind, and bind throws a NullPointerException naming the ID if that child is absent.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pdf.viewer.ui.comment.ColorCircleVew;
import com.spdfreader.pdfviewer.R;

public final class ReaderCmColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorCircleVew colorView;

  private ReaderCmColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorCircleVew colorView) {
    this.rootView = rootView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderCmColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderCmColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done by addView
    // below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.reader_cm_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderCmColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_view;
      ColorCircleVew colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ReaderCmColorItemBinding((ConstraintLayout) rootView, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
