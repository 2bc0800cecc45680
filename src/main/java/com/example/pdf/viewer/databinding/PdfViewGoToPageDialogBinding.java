/*
 * Holds typed references to the views of the go-to-page dialog layout, whose root is a CardView.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up the six
 * required children one at a time and either returns a binding holding all of them or throws,
 * naming the first id it could not find. Every field is set once in the private constructor and
 * never changes.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.spdfreader.pdfviewer.R;

public final class PdfViewGoToPageDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView ok;

  @NonNull
  public final TextInputEditText page;

  @NonNull
  public final TextInputLayout pageLayout;

  @NonNull
  public final AppCompatTextView spector;

  @NonNull
  public final AppCompatTextView titleTxt;

  @NonNull
  public final AppCompatTextView totalPage;

  private PdfViewGoToPageDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView ok,
      @NonNull TextInputEditText page, @NonNull TextInputLayout pageLayout,
      @NonNull AppCompatTextView spector, @NonNull AppCompatTextView titleTxt,
      @NonNull AppCompatTextView totalPage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.page = page;
    this.pageLayout = pageLayout;
    this.spector = spector;
    this.titleTxt = titleTxt;
    this.totalPage = totalPage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewGoToPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewGoToPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, because inflating with true would
    // return the parent instead of the layout's root. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pdf_view_go_to_page_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewGoToPageDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      // The search runs beneath rootView. The first null result for a required id ends the block,
      // so later ids are not looked up.
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.page;
      TextInputEditText page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.page_layout;
      TextInputLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.spector;
      AppCompatTextView spector = ViewBindings.findChildViewById(rootView, id);
      if (spector == null) {
        break missingId;
      }

      id = R.id.title_txt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.total_page;
      AppCompatTextView totalPage = ViewBindings.findChildViewById(rootView, id);
      if (totalPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new PdfViewGoToPageDialogBinding((CardView) rootView, cancel, ok, page, pageLayout,
          spector, titleTxt, totalPage);
    }
    // Only the first missing id in lookup order is reported: if ok and total_page are both absent,
    // the message names ok, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
