/*
 * Implements the deleted-file row binding: the constructor maps the layout's views into an array
 * by index, passes twelve of them to the base class and keeps the root ConstraintLayout. It tracks
 * no variables or observable fields, so the only pending work is one dirty bit set by
 * invalidateAll. executeBindings uses that bit to apply window-insets padding to the root through
 * WindowInsetsBindings. Dirty flags are read and written under the object lock, while the padding
 * call runs outside it.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class FileDeletedOptionLayoutBindingImpl extends FileDeletedOptionLayoutBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root, so
     * the twelve entries use slots 1 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumb_image, 1);
        sViewsWithIds.put(R.id.name_file_txt, 2);
        sViewsWithIds.put(R.id.date_txt, 3);
        sViewsWithIds.put(R.id.separator1, 4);
        sViewsWithIds.put(R.id.size_txt, 5);
        sViewsWithIds.put(R.id.separator2, 6);
        sViewsWithIds.put(R.id.day_left, 7);
        sViewsWithIds.put(R.id.restore_btn, 8);
        sViewsWithIds.put(R.id.line_read, 9);
        sViewsWithIds.put(R.id.delete_btn, 10);
        sViewsWithIds.put(R.id.delete_txt, 11);
        sViewsWithIds.put(R.id.delete_icon, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * False until the first executeBindings run and true after it, so the padding call sees false
     * in its fourth argument once and true on every later pass.
     */
    private boolean mOldBooleanTrue;

    public FileDeletedOptionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FileDeletedOptionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // dateTxt is bindings[3] because date_txt was put at 3, and thumbImage is bindings[1]. The
        // 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared here; setRootTag then marks the root as bound by this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the dirty bit is set only after all views are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just bit 0, the only bit executeBindings
                // checks.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
        // Accepts any variable id and reports it as set, though no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so no change triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        // Taking and clearing the flags inside the lock means an invalidateAll during the padding
        // call sets the bit again, and that request is handled on the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, false, false, mOldBooleanTrue, false, false, false, true);
            // Set after the call so the first pass still passes false.
            mOldBooleanTrue = true;
        }
    }
}
