/*
 * Builds the concrete binding for the about screen in three steps. A static table maps each view
 * id to a slot, mapBindings fills a 24-slot array from the inflated root, and the constructor
 * casts each slot into the matching parent field, keeping slot 0, the ScrollView root, as
 * mboundView0. The constructor ends by setting the dirty bit and requesting a rebind.
 * executeBindings then takes and clears the dirty bits under the object lock and applies system
 * window inset padding to the root. That padding is the only binding work this class does.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    /**
     * No included layouts exist here, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must be unique and below the 24 passed to mapBindings, and the
        // constructor reads every field from the slot given here; for example back_btn lands in
        // slot 1, which becomes backBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.screen_title, 2);
        sViewsWithIds.put(R.id.line_action_bar, 3);
        sViewsWithIds.put(R.id.app_icon, 4);
        sViewsWithIds.put(R.id.app_name_txt, 5);
        sViewsWithIds.put(R.id.version_txt, 6);
        sViewsWithIds.put(R.id.update_btn, 7);
        sViewsWithIds.put(R.id.iv_update, 8);
        sViewsWithIds.put(R.id.tv_update, 9);
        sViewsWithIds.put(R.id.line_update, 10);
        sViewsWithIds.put(R.id.recommend_btn, 11);
        sViewsWithIds.put(R.id.iv_recommend, 12);
        sViewsWithIds.put(R.id.tv_recommend, 13);
        sViewsWithIds.put(R.id.line_recommend, 14);
        sViewsWithIds.put(R.id.btn_like, 15);
        sViewsWithIds.put(R.id.iv_like, 16);
        sViewsWithIds.put(R.id.line_like, 17);
        sViewsWithIds.put(R.id.btn_privacy, 18);
        sViewsWithIds.put(R.id.iv_privacy, 19);
        sViewsWithIds.put(R.id.tv_privacy, 20);
        sViewsWithIds.put(R.id.line_privacy, 21);
        sViewsWithIds.put(R.id.btn_open_source, 22);
        sViewsWithIds.put(R.id.tv_open_source, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts false, so on the first binding pass the second and fourth inset arguments are false;
     * it is set to true afterwards, so every later pass passes true there.
     */
    private boolean mOldBooleanTrue;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: index 0 for the root plus the 23 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked; a slot whose view class
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones start value with 0x1, so the first executeBindings pass
        // runs the inset padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings reading and zeroing the
        // flags; requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing inside one lock means an invalidation arriving during the pass sets
        // a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Reads mOldBooleanTrue before the block below updates it; first pass: false,
                // false, false, false, false, true, false, true; later passes: false, true, false,
                // true, false, true, false, true.
                WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, this.mOldBooleanTrue, false, this.mOldBooleanTrue, false, true, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Setting this after the call is what makes later passes differ from the first.
                this.mOldBooleanTrue = true;
                this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
