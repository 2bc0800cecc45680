/*
 * Holds the eight views of the main fragment layout as final fields and declares no bindable
 * variables. The views are a ViewPager, a View named line, and home and file groups each made of a
 * button, an icon and a text. The static inflate and bind methods build a binding for
 * R.layout.fragment_main. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads, which create the binding through ViewDataBinding.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View fileBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView fileIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fileTxt;
    @NonNull
    public final android.view.View homeBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView homeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView homeTxt;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Stores each view exactly as passed, so callers must supply them in this parameter order;
     * _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View fileBtn
        , androidx.appcompat.widget.AppCompatImageView fileIcon
        , androidx.appcompat.widget.AppCompatTextView fileTxt
        , android.view.View homeBtn
        , androidx.appcompat.widget.AppCompatImageView homeIcon
        , androidx.appcompat.widget.AppCompatTextView homeTxt
        , android.view.View line
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileBtn = fileBtn;
        this.fileIcon = fileIcon;
        this.fileTxt = fileTxt;
        this.homeBtn = homeBtn;
        this.homeIcon = homeIcon;
        this.homeTxt = homeTxt;
        this.line = line;
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, and the layout id picks the binding that
        // ViewDataBinding creates.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }
    @Deprecated
    public static FragmentMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
    }
}
