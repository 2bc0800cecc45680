/*
 * Declares the views and two bindable variables, a ScreenState and a Boolean, that a subclass
 * binds onto the local search layout. The static inflate and bind methods create or attach a
 * binding for R.layout.fragment_local_search. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which do the work through
 * ViewDataBinding.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.pdf.viewer.screen.local.search.ScreenState;
import com.spdfreader.pdfviewer.R;

public abstract class FragmentLocalSearchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView clearAll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtTxt;
    @NonNull
    public final android.view.View lineActionBar;
    @NonNull
    public final android.widget.FrameLayout nativeContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView resultText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHistory;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvResult;
    /**
     * Both variables are public so a subclass setter can store into them; each stays null until
     * set, and the getters below return them as stored.
     */
    @Bindable
    public ScreenState mState;
    @Bindable
    public Boolean mShowClearAll;
    /**
     * Stores the views exactly as passed, so callers must supply them in this parameter order;
     * _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    public FragmentLocalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView back
        , androidx.appcompat.widget.AppCompatTextView clearAll
        , androidx.appcompat.widget.AppCompatImageView clearText
        , androidx.appcompat.widget.AppCompatEditText edtTxt
        , android.view.View lineActionBar
        , android.widget.FrameLayout nativeContainer
        , androidx.appcompat.widget.AppCompatTextView resultText
        , androidx.recyclerview.widget.RecyclerView rvHistory
        , androidx.recyclerview.widget.RecyclerView rvResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.clearAll = clearAll;
        this.clearText = clearText;
        this.edtTxt = edtTxt;
        this.lineActionBar = lineActionBar;
        this.nativeContainer = nativeContainer;
        this.resultText = resultText;
        this.rvHistory = rvHistory;
        this.rvResult = rvResult;
    }
    /**
     * The implementation stores the value, sets a dirty bit and schedules a rebind rather than
     * updating views at once.
     */
    public abstract void setState(@Nullable ScreenState state);
    public abstract void setShowClearAll(@Nullable Boolean showClearAll);
    @Nullable
    public ScreenState getState() {
        return mState;
    }
    @Nullable
    public Boolean getShowClearAll() {
        return mShowClearAll;
    }
    @NonNull
    public static FragmentLocalSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLocalSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static FragmentLocalSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocalSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here; the layout id decides which binding ViewDataBinding
        // creates for the inflated views.
        return ViewDataBinding.<FragmentLocalSearchBinding>inflateInternal(inflater, R.layout.fragment_local_search, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentLocalSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLocalSearchBinding>inflateInternal(inflater, R.layout.fragment_local_search, null, false, component);
    }
    @Deprecated
    public static FragmentLocalSearchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds the existing view using this layout's id and casts the result to this type.
        return (FragmentLocalSearchBinding)bind(component, view, R.layout.fragment_local_search);
    }
}
