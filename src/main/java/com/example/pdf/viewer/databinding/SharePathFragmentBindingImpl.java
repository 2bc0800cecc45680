/*
 * Binds share_path_fragment: the constructor maps the root and the progress bar into an array,
 * stores them through the parent constructor, tags the root and marks everything dirty to request
 * a first binding pass. executeBindings reads and clears the dirty flags under a lock, then
 * applies window-inset padding to the root through WindowInsetsBindings. A boolean field records
 * that the first pass has run, so later passes send a different argument. No variables or
 * observable fields are tracked, so invalidateAll is the only thing that sets a flag.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class SharePathFragmentBindingImpl extends SharePathFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the progress bar's id to slot 1 of the array that mapBindings fills; slot 0 is the
     * root, which the constructor casts to ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
    }
    /**
     * Starts false, so the first executeBindings passes false for that argument; set to true after
     * the first pass.
     */
    private boolean mOldBooleanTrue;

    /**
     * Bit 0x1 is the only flag read; it starts with all bits set, and the constructor's
     * invalidateAll narrows it to 1 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public SharePathFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array size: slot 0 for the root and slot 1 for the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SharePathFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[1]
            );
        // Clears the root's tag so it no longer carries the layout marker before setRootTag tags
        // the root with this binding.
        this.groupRecent.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty so the inset padding is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers only the flag write; requestRebind runs outside it and schedules
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after executeBindings clears the flags this is false
            // until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; the id and value are ignored and true is returned for any
        // input.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the parent was told there are 0 local fields and none is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so an invalidateAll that arrives
        // during the pass sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fifth flag is false on the first binding and true on every later one
        if ((dirtyFlags & 0x1L) != 0) {
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.groupRecent, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        // Must come after the padding call so the first pass reads false; a later invalidateAll
        // then reapplies padding with true.
        if ((dirtyFlags & 0x1L) != 0) {
            mOldBooleanTrue = true;
        }
    }
}
