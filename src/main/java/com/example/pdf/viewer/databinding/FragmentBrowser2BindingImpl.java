/*
 * Binds the views of a browser screen whose root is a ScrollView. A static id table tells
 * mapBindings which slot of a 32-entry array each view goes into. The private constructor then
 * casts those slots into the superclass fields. The only dynamic work is window-inset padding on
 * the root. The constructor ends with invalidateAll, which sets the single dirty bit and schedules
 * a rebind. executeBindings later consumes that bit, makes the inset call and flips
 * mOldBooleanTrue, so later passes report the earlier value as true.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.WindowInsetsBindings;

public class FragmentBrowser2BindingImpl extends FragmentBrowser2Binding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids from the layout and values are slot indexes in the bindings array.
        // Slot 0 is kept for the root, so the indexes run from 1 to 31 and the array needs 32
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.back_btn, 1);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.screen_title, 2);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_btn, 3);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.line_action_bar, 4);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.btn_on_this_device, 5);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_on_this_device_bg, 6);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_on_this_device, 7);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.on_this_device_txt, 8);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_on_this_device_arrow, 9);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.line_on_this_device, 10);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.btn_one_drive, 11);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_one_drive_bg, 12);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_one_drive, 13);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.one_drive_txt, 14);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_one_drive_arrow, 15);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.line_one_drive, 16);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.btn_gg_drive, 17);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_google_drive_bg, 18);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.google_drive_txt, 19);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_gg_drive_arrow, 20);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.line_gg_drive, 21);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.btn_dropbox, 22);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_drop_box_bg, 23);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.dropbox_icon, 24);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.dropbox_txt, 25);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_dropbox_arrow, 26);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.line_dropbox, 27);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.btn_browser_more, 28);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_more_files_bg, 29);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.more_file_txt, 30);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.iv_browser_arrow, 31);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The previous value handed to the inset call: false until the first executeBindings pass
     * finishes, true after that.
     */
    private boolean mOldBooleanTrue;

    public FragmentBrowser2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the highest slot in sViewsWithIds (31) plus one. A smaller size would leave no
        // room for the views registered in the last slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentBrowser2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast picks its
        // slot by index. For example, the first argument is slot 1 (back_btn) and the second is
        // slot 28 (btn_browser_more). The 0 tells ViewDataBinding that there are no observable
        // fields to track.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag the root carried from the layout. setRootTag then stores this
        // binding on the root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with only bit 0x1 and queues the first bind.
        // Field initializers have already run by this point, so the overwrite always wins.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that executeBindings uses to snapshot and clear the flags, so
        // an invalidation that arrives during a bind is not lost.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means an invalidation has not yet been consumed by executeBindings.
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
        // Snapshot, then clear: an invalidateAll that runs after this block sets the bit again and
        // leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The second and fourth flags carry mOldBooleanTrue, so the first pass sends false
                // there and later passes send true. The sixth and eighth flags are fixed at true.
                WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, this.mOldBooleanTrue, false, this.mOldBooleanTrue, false, true, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Assigned only after the inset call, so that call sees the value from the
                // previous pass.
                this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
