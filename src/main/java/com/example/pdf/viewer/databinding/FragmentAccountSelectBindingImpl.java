/*
 * Concrete binding for the account selection screen. mapBindings fills a 9-slot array with the
 * root and the eight id-registered views, and the constructor casts each slot into the matching
 * parent field, keeping the slot 0 ConstraintLayout privately. Construction ends with the dirty
 * bit set and a rebind requested. executeBindings clears the bits under the object lock and
 * applies system window inset padding to the root. The class does no other binding work.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class FragmentAccountSelectBindingImpl extends FragmentAccountSelectBinding {

    /**
     * Null because nothing is included into this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must stay unique and below 9, and the constructor maps them back to fields; e.g.
        // add_account in slot 8 becomes addAccount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cloud_name_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.trigger_button, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.no_account_text, 6);
        sViewsWithIds.put(R.id.add_new_account_btn, 7);
        sViewsWithIds.put(R.id.add_account, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Read by the inset call before being set to true, so only the first pass sees false.
     */
    private boolean mOldBooleanTrue;

    public FragmentAccountSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: index 0 for the root plus the eight registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts use the slots from sViewsWithIds; a view whose class differs from its cast fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with 0x1 over the initial all-ones value, so the first pass does
        // the padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as executeBindings, so setting the flag cannot interleave with its
        // read-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet true is returned for every id.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so a concurrent invalidation is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // First pass: arguments two and four are false because mOldBooleanTrue is still at
                // its default; later passes: true.
                WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, this.mOldBooleanTrue, false, this.mOldBooleanTrue, false, true, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Recorded after the call so the next pass sees true.
                this.mOldBooleanTrue = true;
                this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
