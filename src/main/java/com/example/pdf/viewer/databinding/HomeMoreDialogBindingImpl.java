/*
 * Concrete data binding for home_more_dialog. A static table maps each view ID to a slot in the
 * bindings array, with slot 0 as the root. The public constructor has mapBindings fill 8 slots,
 * and the private one hands slots 1–7 to the base class in its parameter order. Construction ends
 * with invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings then
 * clears the flags and applies system-window-inset padding to the root. No variables or observable
 * fields are bound.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class HomeMoreDialogBindingImpl extends HomeMoreDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers are indexes into the bindings array, so they must match the indexes
        // cast in the private constructor. For example, R.id.grid maps to slot 4, which becomes
        // the grid argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.tick_list, 2);
        sViewsWithIds.put(R.id.line_list, 3);
        sViewsWithIds.put(R.id.grid, 4);
        sViewsWithIds.put(R.id.tick_grid, 5);
        sViewsWithIds.put(R.id.line_grid, 6);
        sViewsWithIds.put(R.id.select, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeMoreDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers the root in slot 0 plus the seven IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeMoreDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments follows the base constructor, not the slot order. For
        // example, grid comes from bindings[4] and list from bindings[1].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used. Resetting to it marks everything dirty, and
                // requestRebind schedules executeBindings.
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
        // No variables exist in this layout, so every variableId is reported as set and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared under the lock, so an invalidation that arrives while
        // bindings run sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The fourth flag passes mOldBooleanTrue, which is false on the first pass and
                // true after that. The eighth flag is always true, so the helper receives both the
                // previous and the current value.
                WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, false, false, this.mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Starts false and becomes true after the first executeBindings, giving the inset call its
     * previous value.
     */
    private  boolean mOldBooleanTrue;

}
