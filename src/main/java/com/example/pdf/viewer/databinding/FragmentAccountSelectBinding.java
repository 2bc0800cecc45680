/*
 * Exposes the views of the fragment_account_select layout as final fields and provides static
 * inflate and bind factories. Overloads without a component forward with DataBindingUtil's default
 * component. The component-taking ones call inflateInternal or the library bind with
 * R.layout.fragment_account_select. The eight views arrive through the constructor from a concrete
 * subclass.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.spdfreader.pdfviewer.R;

public abstract class FragmentAccountSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addAccount;

  @NonNull
  public final AppCompatTextView addNewAccountBtn;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView cloudNameTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView noAccountText;

  @NonNull
  public final FrameLayout triggerButton;

  /**
   * Views are passed in field order and must already have the declared types; _localFieldCount
   * passes through to the base class.
   */
  public FragmentAccountSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addAccount, AppCompatTextView addNewAccountBtn, AppCompatImageView back,
      AppCompatTextView cloudNameTitle, View line, RecyclerView list,
      AppCompatTextView noAccountText, FrameLayout triggerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccount = addAccount;
    this.addNewAccountBtn = addNewAccountBtn;
    this.back = back;
    this.cloudNameTitle = cloudNameTitle;
    this.line = line;
    this.list = list;
    this.noAccountText = noAccountText;
    this.triggerButton = triggerButton;
  }

  @NonNull
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The tree joins root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated and which binding class comes
    // back.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root view still needs to be added to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_select, null, false, component);
  }

  public static FragmentAccountSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when the view's binding is of this class, meaning the view is the root of
    // fragment_account_select.
    return (FragmentAccountSelectBinding)bind(component, view, R.layout.fragment_account_select);
  }
}
