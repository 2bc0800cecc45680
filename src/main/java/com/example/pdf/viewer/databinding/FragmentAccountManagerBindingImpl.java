/*
 * Concrete binding for the account manager screen. mapBindings collects the root and the ten
 * id-registered views into an 11-slot array, and the constructor casts each slot into its parent
 * field. The root ConstraintLayout from slot 0 is kept privately. On construction the dirty bit is
 * set and a rebind is requested. executeBindings then clears the bits under the object lock and
 * applies system window inset padding to the root, which is the only binding work done here.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class FragmentAccountManagerBindingImpl extends FragmentAccountManagerBinding {

    /**
     * Stays null because the layout includes no other layouts, and mapBindings receives that null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique and lower than 11; the constructor reads each field from the slot
        // listed here, e.g. banner_container in slot 10 becomes bannerContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cloud_name_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.trigger_button, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.no_account_text, 6);
        sViewsWithIds.put(R.id.add_new_account_btn, 7);
        sViewsWithIds.put(R.id.native_empty, 8);
        sViewsWithIds.put(R.id.add_account, 9);
        sViewsWithIds.put(R.id.banner_container, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * False until the first binding pass ends, then true for every later pass.
     */
    private boolean mOldBooleanTrue;

    public FragmentAccountManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at index 0 plus the ten registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAccountManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0; each cast, such as slot 8 to CardView, must match the class of the
        // view in the layout or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1, replacing its all-ones start value, so the first pass applies
        // the inset padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock that executeBindings uses to read and clear the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is reported as set while nothing is stored.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always answers that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it atomically lets an invalidation that arrives mid-pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // On the first pass the second and fourth arguments are false because the flag is
                // updated only afterwards; on every later pass they are true.
                WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, this.mOldBooleanTrue, false, this.mOldBooleanTrue, false, true, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The update after the call makes later passes pass true where the first passed
                // false.
                this.mOldBooleanTrue = true;
                this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
