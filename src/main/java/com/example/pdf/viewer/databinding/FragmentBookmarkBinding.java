/*
 * View-binding holder for the fragment_bookmark layout. inflate creates the view tree, and bind
 * resolves seven child views by id and wraps them with the ConstraintLayout root in an object
 * whose fields never change. Views are looked up once, in a fixed order, and the first one not
 * found ends binding with an exception that names its resource. The result exposes a text button,
 * description and title, a progress group, an image, a card and a recycler view for the bookmark
 * screen to drive.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spdfreader.pdfviewer.R;

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView browserFile;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RelativeLayout groupProgress;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView nativeEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reachable only through bind, which guarantees that every argument is a view found in the
   * inflated tree.
   */
  private FragmentBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView browserFile, @NonNull AppCompatTextView description,
      @NonNull RelativeLayout groupProgress, @NonNull AppCompatImageView image,
      @NonNull CardView nativeEmpty, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.browserFile = browserFile;
    this.description = description;
    this.groupProgress = groupProgress;
    this.image = image;
    this.nativeEmpty = nativeEmpty;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout checked and cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and does the attach by hand below; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, look up the view, and on null break out so
    // the code after the block can report that id.
    missingId: {
      id = R.id.browserFile;
      AppCompatTextView browserFile = ViewBindings.findChildViewById(rootView, id);
      if (browserFile == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.group_progress;
      RelativeLayout groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      // Uses the same R class as the imported one, written out in full.
      id = com.spdfreader.pdfviewer.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.native_empty;
      CardView nativeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (nativeEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.spdfreader.pdfviewer.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes that type at the layout's root; a different root fails
      // here with ClassCastException.
      return new FragmentBookmarkBinding((ConstraintLayout) rootView, browserFile, description,
          groupProgress, image, nativeEmpty, recyclerView, title);
    }
    // Turns the numeric id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
