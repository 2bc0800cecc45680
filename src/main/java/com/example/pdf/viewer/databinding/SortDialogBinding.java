/*
 * Holds the data-binding views for the sort_dialog layout and exposes its three sort text views as
 * final fields, which a subclass fills in through the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the sort_dialog layout id, and every bind overload ends in
 * ViewDataBinding.bind. Instances are therefore always produced through the library rather than by
 * calling a constructor directly.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

public abstract class SortDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView sortByDateBtn;

    @NonNull
    public final AppCompatTextView sortByNameBtn;

    @NonNull
    public final AppCompatTextView sortBySizeBtn;

    public SortDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView sortByDateBtn, AppCompatTextView sortByNameBtn,
        AppCompatTextView sortBySizeBtn) {
        // _localFieldCount reaches the base class unchanged; SortDialogBindingImpl passes 0
        // because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.sortByDateBtn = sortByDateBtn;
        this.sortByNameBtn = sortByNameBtn;
        this.sortBySizeBtn = sortBySizeBtn;
    }

    @NonNull
    public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the process-wide default binding component, so callers that never set one
        // get identical behaviour from both overloads.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Root is null and attachToRoot is false, so the caller must add getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sort_dialog, null, false, component);
    }

    @NonNull
    public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root and attachToRoot go straight into inflation, so root also supplies the layout
        // parameters for the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sort_dialog, root, attachToRoot, component);
    }

    public static SortDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SortDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already come from sort_dialog, because the layout id is what tells the
        // library which binding to build for it.
        return ViewDataBinding.bind(component, view, R.layout.sort_dialog);
    }
}
