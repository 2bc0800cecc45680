/*
 * Concrete data binding for home_setting_dialog. Ten view IDs map to slots 1–10 of an 11-slot
 * bindings array, with the root in slot 0. mapBindings fills that array from the inflated tree,
 * and the private constructor passes the slots to the base class in its parameter order. The
 * constructor then calls invalidateAll, which sets the one dirty bit and requests a rebind.
 * executeBindings consumes that bit and applies system-window-inset padding to the root
 * ConstraintLayout. There are no variables or observed fields, so setVariable and onFieldChange do
 * no work.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class HomeSettingDialogBindingImpl extends HomeSettingDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot index used later in the private constructor. For example, on_off
        // maps to 5, and bindings[5] becomes the onOff switch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.line_title, 2);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.native_item, 3);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.dark_mode, 4);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.on_off, 5);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.clear_recent, 6);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.about, 7);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.privacy, 8);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.rate, 9);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.recently_delete_btn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are needed: the root at 0 plus the ten IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order. So about comes from bindings[7],
        // clearRecent from 6, darkMode from 4, and title from 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag first leaves setRootTag as the only tag set on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit. The field's initial value of all ones also has it set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every variableId returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so a concurrent invalidateAll adds
        // work for the next pass instead of being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // On the first pass, the fourth flag receives false from mOldBooleanTrue. On later
                // passes it receives true, and the eighth flag is always true.
                WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, false, false, this.mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Recording true here means later passes hand the inset helper true as the previous
            // value.
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The previous value for the inset call. It is false until the first executeBindings runs.
     */
    private  boolean mOldBooleanTrue;

}
