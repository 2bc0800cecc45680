/*
 * Base binding for the outline detail layout: it exposes the layout's RecyclerView as a final
 * field and offers static inflate and bind factories. The non-deprecated overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those pass
 * fragment_detail_outline to ViewDataBinding.inflateInternal or bind, and the layout id decides
 * which concrete binding is built.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.spdfreader.pdfviewer.R;

public abstract class FragmentDetailOutlineBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView contents;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks.
   */
  public FragmentDetailOutlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
  }

  @NonNull
  public static FragmentDetailOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies layout params for the inflated view
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this binding type without a cast at the call
    // site.
    return ViewDataBinding.<FragmentDetailOutlineBinding>inflateInternal(inflater, R.layout.fragment_detail_outline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDetailOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<FragmentDetailOutlineBinding>inflateInternal(inflater, R.layout.fragment_detail_outline, null, false, component);
  }

  public static FragmentDetailOutlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailOutlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_detail_outline; the layout id tells
    // bind which binding to create.
    return (FragmentDetailOutlineBinding)bind(component, view, R.layout.fragment_detail_outline);
  }
}
