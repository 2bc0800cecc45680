/*
 * Binds a layout with a preview image and two text views through the data binding runtime. The
 * public constructor has mapBindings collect the views into an array. The private constructor
 * passes them to the parent, tags the root and marks the binding dirty. executeBindings then only
 * clears the dirty flags, because no expression is bound.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.spdfreader.pdfviewer.R;

public class LocalGridItemBindingImpl extends LocalGridItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 of the bindings array hold the views with these ids; slot 0 holds the root
        // layout.
        sViewsWithIds.put(R.id.preview_img, 1);
        sViewsWithIds.put(R.id.name_txt, 2);
        sViewsWithIds.put(R.id.des_txt, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x1; any
     * nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;
    public LocalGridItemBindingImpl(@Nullable DataBindingComponent support, @NonNull View root) {
        this(support, root, androidx.databinding.ViewDataBinding.mapBindings(support, root, 4, sIncludes, sViewsWithIds));
    }
    private LocalGridItemBindingImpl(DataBindingComponent support, View root, Object[] bindings) {
        // The parent receives zero observed local fields and the views from slots 3, 2 and 1, in
        // that order.
        super(support, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the library can look it up from the view.
        setRootTag(root);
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
