/*
 * Fills FragmentCommentResultBinding's three view fields from the inflated layout and keeps the
 * root padded for system window insets. The constructor maps the views, tags the root and
 * schedules a first pass. executeBindings takes mDirtyFlags under the object's lock and calls the
 * insets adapter when the bit is set.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

/**
 * Has no variables. Its single dirty bit, 0x1, means a full rebind, which only sets the root's top and bottom insets padding.
 */
public class FragmentCommentResultBindingImpl extends FragmentCommentResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are used here; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.comment_list, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Previous value handed to the insets adapter; true once the first full binding has run
    private boolean mOldBooleanTrue;

    public FragmentCommentResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus back_btn, comment_list and progress_bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCommentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the bit and requests the first rebind, so the padding is applied without any caller
        // asking for it.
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
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable ids; any id and value are ignored, and true comes back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Old values come before new ones, each in left, top, right, bottom order. The first
            // pass sends top and bottom from false to true, and later passes send true to true.
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, mOldBooleanTrue, false, mOldBooleanTrue, false, true, false, true);
        }
        // This is set after the adapter runs, so the first pass hands it false.
        if ((dirtyFlags & 0x1L) != 0) {
            mOldBooleanTrue = true;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
