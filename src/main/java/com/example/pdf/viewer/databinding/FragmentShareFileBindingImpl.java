/*
 * Binds the share-file layout by collecting its 21 views into an array through sViewsWithIds,
 * handing them to the parent's fields and marking the binding dirty. Its only view change is
 * system-window-inset padding on the root ScrollView, applied in executeBindings. mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings, and each of them touches it
 * only under the object's lock. mOldBooleanTrue carries the previous padding argument from one
 * pass to the next.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.WindowInsetsBindings;

public class FragmentShareFileBindingImpl extends FragmentShareFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slot 0 is kept for the root,
        // which needs no id, so these ids fill slots 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.thumb_image, 1);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.name_file_txt, 2);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.date_txt, 3);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.size_txt, 4);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.separator1, 5);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.read_btn, 6);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.line_read, 7);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.rename_btn, 8);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.rename_line, 9);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.share_btn, 10);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.share_file_line, 11);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.print_btn, 12);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.print_file_line, 13);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.backup_to_cloud_btn, 14);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.backup_to_cloud_line, 15);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.go_to_folder_btn, 16);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.go_to_folder_line, 17);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.add_tag_btn, 18);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.add_tag_line, 19);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.delete_btn, 20);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private boolean mOldBooleanTrue;

    public FragmentShareFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slot 0 for the root plus the 20 mapped slots, so the count must stay one above
        // the highest slot put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentShareFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // react to. Each cast takes the slot that sViewsWithIds gave its id, listed in the
        // parent's parameter order: the first argument is bindings[18] because add_tag_btn was put
        // at 18.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view so the
        // library can find it again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; the inset padding is not applied until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag executeBindings tests. This also replaces the
                // all-ones starting value.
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
        // Stores nothing; the result is true whatever variableId is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll that lands during the
            // pass sets the flag again and gets its own pass, rather than being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // mOldBooleanTrue is false on the first pass and true afterwards, while the last
            // argument is the literal true. So the fourth and eighth arguments differ only on the
            // first pass.
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, false, false, this.mOldBooleanTrue, false, false, false, true);
            this.mOldBooleanTrue = true;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
