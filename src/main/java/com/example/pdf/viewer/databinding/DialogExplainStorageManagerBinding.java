/*
 * Gives typed access to the four text views of the dialog_explain_storage_manager layout, whose
 * root is a CardView: cancel, des, ok and titleTxt. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, and hand the root to bind. bind resolves
 * every view or throws. The resulting object only exposes those references and the root, and sets
 * no text or listeners itself.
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

public final class DialogExplainStorageManagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatTextView ok;

  @NonNull
  public final AppCompatTextView titleTxt;

  private DialogExplainStorageManagerBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView des,
      @NonNull AppCompatTextView ok, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.des = des;
    this.ok = ok;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExplainStorageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExplainStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // params while letting bind receive the inflated layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_explain_storage_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExplainStorageManagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, des, ok, title_txt and stop at the first missing view, so
    // only that one is named in the exception even if several are absent.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title_txt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a CardView makes the cast
      // throw.
      return new DialogExplainStorageManagerBinding((CardView) rootView, cancel, des, ok, titleTxt);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry, which
    // would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
