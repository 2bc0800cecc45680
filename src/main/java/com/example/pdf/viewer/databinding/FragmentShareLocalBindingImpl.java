/*
 * Binds the local-file share layout by filling a 39-slot array through sViewsWithIds. It passes 38
 * of the slots to the parent's fields, keeps slot 0 as the root ScrollView, and requests a first
 * pass. executeBindings is the only place views change: when bit 0 is dirty it applies
 * system-window-inset padding to the delete button and the root. mOldBooleanTrue records that a
 * padding pass has happened. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings, and each of them touches it only under the object's lock.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.WindowInsetsBindings;

public class FragmentShareLocalBindingImpl extends FragmentShareLocalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 38 come from these ids. Slot 0 is the root and slot 1 the delete button, and
        // neither is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.group_recent, 2);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.thumb_image, 3);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.name_file_txt, 4);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.date_txt, 5);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.size_txt, 6);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.separator1, 7);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.separator2, 8);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.local_name, 9);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.local_img, 10);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.read_btn, 11);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.read_icon, 12);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.read_txt, 13);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.line_read, 14);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.rename_btn, 15);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.rename_txt, 16);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.rename_icon, 17);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.rename_line, 18);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.share_file_btn, 19);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.share_txt, 20);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.share_icon, 21);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.share_file_line, 22);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.print_btn, 23);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.print_txt, 24);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.print_icon, 25);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.print_file_line, 26);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.backup_to_cloud_btn, 27);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.back_to_cloud_txt, 28);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.back_to_cloud_icon, 29);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.backup_to_cloud_line, 30);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.book_mark_line, 31);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.go_to_folder_btn, 32);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.go_to_folder_txt, 33);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.go_to_folder_icon, 34);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.go_to_folder_line, 35);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.remove_from_recent_line, 36);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.delete_txt, 37);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.delete_icon, 38);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private boolean mOldBooleanTrue;

    public FragmentShareLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is slot 0 for the root, plus slot 1 for the delete button, plus the 37 id-mapped
        // slots 2 to 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentShareLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // backToCloudIcon comes first and takes bindings[29] because back_to_cloud_icon was put at
        // 29 above. Any change to the map must be mirrored in these indices.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.view.View) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // deleteBtn fills slot 1 without an entry in sViewsWithIds. Like the root, it is a view
        // that executeBindings changes, and its tag is cleared here.
        this.deleteBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the one flag executeBindings tests, and both padding calls depend on
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the result is true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so there is nothing observed to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets an invalidateAll that arrives mid-pass set
            // the flag again for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // Both calls get identical arguments. On the first pass the fourth argument
            // (mOldBooleanTrue, false) differs from the eighth (true); on later passes both are
            // true.
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.deleteBtn, false, false, false, this.mOldBooleanTrue, false, false, false, true);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, false, false, this.mOldBooleanTrue, false, false, false, true);
            // Set only after both calls, so both views see the same old value on the first pass.
            this.mOldBooleanTrue = true;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
