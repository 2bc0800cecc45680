/*
 * Declares the view fields for the fragment_account_manager layout and provides static factories
 * that inflate it or bind an existing view tree. The two default-component overloads forward to
 * the component-taking ones. Those end in inflateInternal or the library bind with
 * R.layout.fragment_account_manager. A subclass supplies the ten views through the constructor,
 * and each is stored in a final field that callers read directly after inflation.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.spdfreader.pdfviewer.R;

public abstract class FragmentAccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addAccount;

  @NonNull
  public final AppCompatTextView addNewAccountBtn;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatTextView cloudNameTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView nativeEmpty;

  @NonNull
  public final AppCompatTextView noAccountText;

  @NonNull
  public final FrameLayout triggerButton;

  /**
   * Argument order matches the field order; the subclass must cast each view to the declared type,
   * and _localFieldCount is handed to the base class unchanged.
   */
  public FragmentAccountManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addAccount, AppCompatTextView addNewAccountBtn,
      AppCompatImageView back, FrameLayout bannerContainer, AppCompatTextView cloudNameTitle,
      View line, RecyclerView list, CardView nativeEmpty, AppCompatTextView noAccountText,
      FrameLayout triggerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccount = addAccount;
    this.addNewAccountBtn = addNewAccountBtn;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.cloudNameTitle = cloudNameTitle;
    this.line = line;
    this.list = list;
    this.nativeEmpty = nativeEmpty;
    this.noAccountText = noAccountText;
    this.triggerButton = triggerButton;
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the (inflater, component) overload with the default component, which inflates
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attachToRoot, so the tree is
    // attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Tying the call to R.layout.fragment_account_manager is what makes the returned binding this
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller is responsible for placing the returned root in
    // a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_manager, null, false, component);
  }

  public static FragmentAccountManagerBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated and only the typed view references are needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library returns a binding of this class for the view, so the view
    // must be the root of fragment_account_manager.
    return (FragmentAccountManagerBinding)bind(component, view, R.layout.fragment_account_manager);
  }
}
