/*
 * Binds the detail dialog's layout. A static table maps thirty-five view ids to slots 2 through 36
 * of the array that mapBindings fills. The constructor hands those views to the superclass and
 * keeps the root ScrollView and a ConstraintLayout from slots 0 and 1. The layout has no variables
 * and no observed fields, so its only state is one dirty bit and the mOldBooleanTrue flag.
 * invalidateAll sets the bit and requests a rebind; executeBindings clears the bit and applies
 * system window inset padding to the ConstraintLayout, passing false in three argument positions
 * on the first pass and true on later passes.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.WindowInsetsBindings;

import com.spdfreader.pdfviewer.R;

public class PdfViewDetailDialogBindingImpl extends PdfViewDetailDialogBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // the constructor reads them straight from bindings[0] and bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumb_image, 2);
        sViewsWithIds.put(R.id.tile, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.separator1, 5);
        sViewsWithIds.put(R.id.size, 6);
        sViewsWithIds.put(R.id.separator2, 7);
        sViewsWithIds.put(R.id.cloud_name, 8);
        sViewsWithIds.put(R.id.cloud_img, 9);
        sViewsWithIds.put(R.id.line_top, 10);
        sViewsWithIds.put(R.id.native_item, 11);
        sViewsWithIds.put(R.id.outline_btn, 12);
        sViewsWithIds.put(R.id.outline_icon, 13);
        sViewsWithIds.put(R.id.outline_txt, 14);
        sViewsWithIds.put(R.id.bookmark_btn, 15);
        sViewsWithIds.put(R.id.bookmark_icon, 16);
        sViewsWithIds.put(R.id.bookmark, 17);
        sViewsWithIds.put(R.id.thumb_btn, 18);
        sViewsWithIds.put(R.id.thumb_icon, 19);
        sViewsWithIds.put(R.id.thumbnail_txt, 20);
        sViewsWithIds.put(R.id.line_center, 21);
        sViewsWithIds.put(R.id.set_thumbnail_btn, 22);
        sViewsWithIds.put(R.id.set_thumbnail_txt, 23);
        sViewsWithIds.put(R.id.set_thumbnail_icon, 24);
        sViewsWithIds.put(R.id.share_btn, 25);
        sViewsWithIds.put(R.id.share_txt, 26);
        sViewsWithIds.put(R.id.share_icon, 27);
        sViewsWithIds.put(R.id.print_btn, 28);
        sViewsWithIds.put(R.id.print_txt, 29);
        sViewsWithIds.put(R.id.print_icon, 30);
        sViewsWithIds.put(R.id.backup_btn, 31);
        sViewsWithIds.put(R.id.backup_txt, 32);
        sViewsWithIds.put(R.id.backup_icon, 33);
        sViewsWithIds.put(R.id.delete_btn, 34);
        sViewsWithIds.put(R.id.delete_txt, 35);
        sViewsWithIds.put(R.id.delete_icon, 36);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * False until the first executeBindings pass has run, then true from then on; it feeds three
     * arguments of the insets call.
     */
    private boolean mOldBooleanTrue;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x1, the only bit this class reads.
     */
    private long mDirtyFlags = -1L;
    public PdfViewDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array length: slots 0 through 36, which covers the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private PdfViewDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. Arguments follow the superclass parameter order,
        // not slot order: the first is slot 31 (backup_btn) and the last is slot 3 (tile), so each
        // cast must match the parameter it lands in.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tags of the two kept views are cleared once they are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the insets binding dirty and requests a rebind, so the padding is applied on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for everything this layout binds; setting it under the lock pairs
                // with the snapshot taken in executeBindings.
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
        // Accepts any id and discards the value while reporting true; no variable is stored
        // anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the superclass was given 0 fields, so no field change ever
        // marks bindings dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: an invalidateAll that arrives after this sets the bit
        // again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // On the first pass mOldBooleanTrue is false, so the call gets (view, false,
                // false, false, false, true, false, true, true). After a later invalidateAll it
                // gets (view, true, false, true, true, true, false, true, true).
                WindowInsetsBindings.setPaddingSystemWindowInsets(
                    this.mboundView1,
                    mOldBooleanTrue,
                    false,
                    mOldBooleanTrue,
                    mOldBooleanTrue,
                    true,
                    false,
                    true,
                    true
                );
        }
        // This must stay after setPaddingSystemWindowInsets. Moving it above would make the first call also receive
        // true.
        if ((dirtyFlags & 0x1L) != 0) {
            // Nothing resets this flag, so only the first pass ever sees false.
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
        }
    }
}
