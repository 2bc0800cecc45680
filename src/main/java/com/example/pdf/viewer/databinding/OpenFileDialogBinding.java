/*
 * Wraps the open file dialog layout, a CardView root holding title, description, cancel and OK
 * text views. bind looks up the four children by id, stopping at the first missing one and
 * throwing a NullPointerException with its resource name. The inflate overloads inflate the layout
 * unattached, add it to a parent on request and then call bind.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

/**
 * ViewBinding for {@code R.layout.open_file_dialog.xml}
 */
public final class OpenFileDialogBinding implements ViewBinding {
  /**
   * The root View is an alias of the {@link #getRoot()} View
   */
  @NonNull
  private final CardView rootView;

  /**
   * The child Views
   */
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatTextView ok;

  @NonNull
  public final AppCompatTextView titleTxt;

  private OpenFileDialogBinding(@NonNull CardView rootView, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView des, @NonNull AppCompatTextView ok,
      @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.des = des;
    this.ok = ok;
    this.titleTxt = titleTxt;
  }

  /**
   * @return {@link #rootView}
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenFileDialogBinding bind(@NonNull View root) {
    int id;
    // Lookups run cancel, des, ok, title_txt in that order; id keeps the last id tried, so if both
    // des and ok are missing the error names des.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(root, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView ok = ViewBindings.findChildViewById(root, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title_txt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(root, id);
      if (titleTxt == null) {
        break missingId;
      }

      // root must be a CardView; any other root type fails this cast with ClassCastException.
      return new OpenFileDialogBinding((CardView) root, cancel, des, ok, titleTxt);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OpenFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters but not attached, then added explicitly
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.open_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
