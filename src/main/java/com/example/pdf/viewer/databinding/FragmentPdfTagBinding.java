/*
 * Exposes the empty-text, progress bar and list views of the fragment_pdf_tag layout, and creates
 * instances by inflating or binding that layout through ViewDataBinding. The short inflate
 * overloads and bind supply DataBindingUtil's default component and forward to the deprecated
 * overloads. Those pass the layout id to inflateInternal or to the inherited bind. The class
 * declares no variables, so it carries only view references.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.spdfreader.pdfviewer.R;

public abstract class FragmentPdfTagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * Only stores the views the subclass already found; no lookup happens here.
   */
  public FragmentPdfTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView empty, ProgressBar progressBar, RecyclerView rvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.progressBar = progressBar;
    this.rvTag = rvTag;
  }

  @NonNull
  public static FragmentPdfTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPdfTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_pdf_tag tree, because the cast in the two-argument
   * bind relies on the library choosing this class by layout id.
   */
  public static FragmentPdfTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentPdfTagBinding>inflateInternal(inflater, R.layout.fragment_pdf_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPdfTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the view stays detached and the layout params of the root element
    // are not applied.
    return ViewDataBinding.<FragmentPdfTagBinding>inflateInternal(inflater, R.layout.fragment_pdf_tag, null, false, component);
  }

  @Deprecated
  public static FragmentPdfTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPdfTagBinding)bind(component, view, R.layout.fragment_pdf_tag);
  }
}
