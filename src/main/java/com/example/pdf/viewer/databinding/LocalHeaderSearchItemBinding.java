/*
 * Looks up the single path text view of the header search item and wraps it together with the root
 * ConstraintLayout. Both inflate overloads inflate the layout, optionally add it to a parent and
 * then call bind, which throws if the view is missing.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

/**
 * ViewBinding for {@code R.layout.local_header_search_item.xml}
 */
public final class LocalHeaderSearchItemBinding implements ViewBinding {
  /**
   * The root View is an alias of the {@link #getRoot()} View
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child Views
   */
  @NonNull
  public final AppCompatTextView path;

  private LocalHeaderSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView path) {
    this.rootView = rootView;
    this.path = path;
  }

  /**
   * @return {@link #rootView}
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalHeaderSearchItemBinding bind(@NonNull View root) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id being
    // searched, so the message below names that view.
    missingId: {
      id = R.id.path;
      AppCompatTextView path = ViewBindings.findChildViewById(root, id);
      if (path == null) {
        break missingId;
      }

      // Casting root throws ClassCastException when the layout root is not a ConstraintLayout.
      return new LocalHeaderSearchItemBinding((ConstraintLayout) root, path);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocalHeaderSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalHeaderSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout parameters only; when attachToParent is true the
    // parent must be non-null, or addView below fails.
    View root = inflater.inflate(R.layout.local_header_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
