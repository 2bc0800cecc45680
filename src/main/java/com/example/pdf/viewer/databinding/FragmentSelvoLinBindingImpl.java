/*
 * Fills the SelvoLin screen binding's view fields from its layout and pads the root for the top
 * system window inset. mapBindings collects twenty-one id-tagged views into slots, and the
 * constructor casts them into the superclass constructor. invalidateAll and executeBindings pass
 * work to each other through mDirtyFlags under the object's lock.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

/**
 * Has no variables. Its single dirty bit, 0x1, means a full rebind, which only sets the root's top insets padding. The empty and error states are included view-binding layouts, found by their include ids and wrapped with their bind methods.
 */
public class FragmentSelvoLinBindingImpl extends FragmentSelvoLinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers 1 to 21 are array slots; slot 0 is kept for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.group_title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.trigger_button, 6);
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.select, 8);
        sViewsWithIds.put(R.id.line_select, 9);
        sViewsWithIds.put(R.id.sort_by, 10);
        sViewsWithIds.put(R.id.grid, 11);
        sViewsWithIds.put(R.id.linear, 12);
        sViewsWithIds.put(R.id.line_horizontal_select, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.description, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.empty, 17);
        sViewsWithIds.put(R.id.error, 18);
        sViewsWithIds.put(R.id.group_progress, 19);
        sViewsWithIds.put(R.id.banner_container, 20);
        sViewsWithIds.put(R.id.bottom_layout, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Previous value handed to the insets adapter; true once the first full binding has run
    private boolean mOldBooleanTrue;

    public FragmentSelvoLinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus twenty-one id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSelvoLinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is the superclass's, not slot order, so each argument names its slot;
        // banner_container, slot 20, is the third view argument. When slot 17 or 18 is null, the
        // matching include field receives null instead of a binding.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[20]
            , (com.example.pdf.ads.ui.BottomBannerView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (bindings[17] != null) ? SelvoLinEmptyLayoutBinding.bind((android.view.View) bindings[17]) : null
            , (bindings[18] != null) ? SelvoLinErrorLayoutBinding.bind((android.view.View) bindings[18]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the top padding is applied without an outside request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The includes are plain view bindings with nothing pending, so only this object's
            // flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: any id is accepted, the value is ignored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock lets an invalidateAll made during the
            // pass set the bit again rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Old values come first, then new ones, each as left, top, right, bottom, and only top
            // is ever true. The first pass moves top from false to true, and later full rebinds
            // pass true to true; bottom stays false, so no bottom padding is applied.
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, mOldBooleanTrue, false, false, false, true, false, false);
        }
        // This is set after the adapter runs, so the first pass hands it false.
        if ((dirtyFlags & 0x1L) != 0) {
            mOldBooleanTrue = true;
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll cuts this to 0x1 before executeBindings
     * first runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
