/*
 * Concrete binding for the fragment_browser layout. A static table gives each listed view a slot
 * in a 25-entry array that mapBindings fills from the view tree. The private constructor hands
 * those slots to FragmentBrowserBinding's fields. The only dynamic work is padding the root
 * ScrollView for window insets: invalidateAll marks one dirty bit and requests a rebind, then
 * executeBindings clears the bit, makes the inset call and sets mOldBooleanTrue.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.WindowInsetsBindings;

public class FragmentBrowserBindingImpl extends FragmentBrowserBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views whose ids appear here get a slot, so these 24 views and the root in slot 0
        // are the only ones the binding can reach.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.screen_title, 1);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_btn, 2);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.trigger_button, 3);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.btn_on_this_device, 4);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_on_this_device, 5);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.tv_on_this_device, 6);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_on_this_device_arrow, 7);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.divider_1, 8);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.btn_one_drive, 9);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_one_drive, 10);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.tv_one_drive, 11);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_one_drive_arrow, 12);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.divider_2, 13);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.native_item, 14);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.btn_gg_drive, 15);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_gg_drive_arrow, 16);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.divider_3, 17);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.btn_dropbox, 18);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.dropbox_icon, 19);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.dropbox_txt, 20);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_dropbox_arrow, 21);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.divider_4, 22);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.btn_browser_more, 23);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_browser_arrow, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Holds the value passed to the inset call on the previous pass: false before the first pass,
     * true afterwards.
     */
    private boolean mOldBooleanTrue;

    public FragmentBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the highest slot in sViewsWithIds (24) plus one; the array must cover every
        // registered index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentBrowserBinding's alphabetical parameter order, so the indexes
        // jump around. btnBrowserMore comes first but sits in slot 23, because btn_browser_more
        // was registered as 23. If the table changes without these casts changing, a view can end
        // up in the wrong field, or a cast such as FrameLayout to AppCompatImageView can throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the tag the root carried from the layout. setRootTag then records this binding on
        // the root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with bit 0x1 and schedules the first bind, which
        // applies the inset padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its lock with executeBindings, so a flag set here is either seen by the pass that
        // is running or kept for the next one.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings still has work queued.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step lets invalidations that arrive mid-bind
        // start a fresh pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Only the second flag varies: false on the first pass and true on later passes.
                // The sixth flag is fixed at true and the rest are false.
                WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, this.mOldBooleanTrue, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Set after the inset call, so that call receives the value from the previous pass
                // rather than the current one.
                this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
