/*
 * Concrete data binding for the linear item layout. The public constructor has
 * ViewDataBinding.mapBindings fill a four-slot array from the root. The private one passes slots
 * 3, 2 and 1 to LocalLinearItemBinding as the description text, name text and preview image, then
 * marks the binding dirty. The layout binds no expressions, so executeBindings just resets the
 * dirty flags and setVariable ignores its arguments.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.spdfreader.pdfviewer.R;

public class LocalLinearItemBindingImpl extends LocalLinearItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids mapped to bindings slots; slot 0 is kept for the root ConstraintLayout read below.
        sViewsWithIds.put(R.id.preview_img, 1);
        sViewsWithIds.put(R.id.name_txt, 2);
        sViewsWithIds.put(R.id.des_txt, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 marks the binding dirty before the constructor runs invalidateAll; any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    public LocalLinearItemBindingImpl(@Nullable DataBindingComponent support, @NonNull View root) {
        this(support, root, androidx.databinding.ViewDataBinding.mapBindings(support, root, 4, sIncludes, sViewsWithIds));
    }
    private LocalLinearItemBindingImpl(DataBindingComponent support, View root, Object[] bindings) {
        super(support, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
