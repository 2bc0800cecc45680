/*
 * Binds the home layout with one job: padding the root ConstraintLayout for system window insets.
 * It holds no variables and observes no fields, so invalidateAll is what schedules work, by
 * setting the single dirty bit 0x1 and requesting a rebind. executeBindings takes and clears that
 * bit under the lock and applies the padding. It then flips mOldBooleanTrue, so the first pass and
 * later passes hand different values to the padding call.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.pdf.viewer.ui.home.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills a 17-slot array. This table places the sixteen id-bearing views into
        // slots 1 to 16, and slot 0 is read as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.trigger_button, 4);
        sViewsWithIds.put(R.id.setting_btn, 5);
        sViewsWithIds.put(R.id.search_btn, 6);
        sViewsWithIds.put(R.id.back_btn, 7);
        sViewsWithIds.put(R.id.selected_txt, 8);
        sViewsWithIds.put(R.id.select_all_btn, 9);
        sViewsWithIds.put(R.id.delete_btn, 10);
        sViewsWithIds.put(R.id.clear_btn, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.content_view, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.more_btn, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // false until the first full rebind has run
    private boolean mOldBooleanTrue;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 must exceed the highest slot used, 16, or the casts below would index past
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parent parameters by position, not by slot number: slot 7 goes to backBtn,
        // 11 to clearBtn, and so on. A wrong index here wires the wrong view, and for views of the
        // same type no cast would catch it.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (AppCompatImageView) bindings[10]
            , (View) bindings[12]
            , (ConstraintLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[5]
            , (TabLayout) bindings[14]
            , (FrameLayout) bindings[4]
            , (CustomViewPager) bindings[15]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Returns true for every id without storing the value or marking anything dirty.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x1, so padding runs with false. A later
        // invalidateAll sets 0x1 again, and the call then receives true. Nothing else in this
        // class sets the bit, so passes without invalidateAll do nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                WindowInsetsBindings.setPaddingSystemWindowInsets(this.rootLayout, false, mOldBooleanTrue, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            mOldBooleanTrue = true;
        }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
