/*
 * Concrete binding for fragment_share: it finds the layout's 49 views once, passes 48 of them up
 * to FragmentShareBinding and keeps the root ScrollView itself. The layout has no variables or
 * observable fields. The only work executeBindings does is one window-insets padding call on
 * deleteBtn and one on the root, run whenever bit 0 of mDirtyFlags is set. invalidateAll sets that
 * bit and asks for a rebind. executeBindings then takes and clears the flags under the object's
 * lock, applies the padding and records mOldBooleanTrue for the next pass.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.WindowInsetsBindings;

public class FragmentShareBindingImpl extends FragmentShareBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 2 to 48 are found this way. Slot 0 (the
     * root) and slot 1 (deleteBtn) are absent here, and they are the two views that
     * executeBindings updates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.group_recent, 2);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.thumb_image, 3);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.percent_txt, 4);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.name_file_txt, 5);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.date_txt, 6);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.size_txt, 7);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.separator1, 8);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.separator2, 9);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.cloud_name, 10);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.cloud_img, 11);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.read_btn, 12);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.read_icon, 13);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.read_txt, 14);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.line_read, 15);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.rename_btn, 16);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.rename_txt, 17);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.rename_icon, 18);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.rename_line, 19);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.share_file_btn, 20);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.share_txt, 21);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.share_icon, 22);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.share_file_line, 23);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.print_btn, 24);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.print_txt, 25);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.print_icon, 26);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.print_file_line, 27);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.backup_to_cloud_btn, 28);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.back_to_cloud_txt, 29);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.back_to_cloud_icon, 30);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.backup_to_cloud_line, 31);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.book_mark_btn, 32);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.bookmark_txt, 33);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.bookmark_icon, 34);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.book_mark_line, 35);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.go_to_folder_btn, 36);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.go_to_folder_txt, 37);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.go_to_folder_icon, 38);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.go_to_folder_line, 39);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.remove_from_recent_btn, 40);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.remove_from_recent_txt, 41);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.remove_from_recent_icon, 42);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.remove_from_recent_line, 43);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.add_tag_btn, 44);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.add_tag_line, 45);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.delete_txt, 46);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.delete_icon, 47);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.progress, 48);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The value handed to the padding helper as the previous one; false until the first
     * executeBindings finishes, true after that.
     */
    private boolean mOldBooleanTrue;

    /**
     * 49 is the size of the bindings array: the root, deleteBtn and the 47 views found by id.
     */
    public FragmentShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index is cast to the type of its parameter slot; for example index 44 becomes
     * addTagBtn, the first view argument, and index 1 becomes deleteBtn. The indices must agree
     * with sViewsWithIds, or a cast fails or a field receives the wrong view.
     */
    private FragmentShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.view.View) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (android.view.View) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (android.view.View) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.ProgressBar) bindings[48]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (android.view.View) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Slots 0 and 1 were matched by tag rather than by id, so their tags are cleared once
        // mapping is done.
        this.deleteBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind on the same view finds it instead
        // of building another one.
        setRootTag(root);
        // Runs after all fields are set, so the first rebind already sees deleteBtn and
        // mboundView0; it also replaces the all-ones initial value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings uses to read and clear the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means an invalidation has not yet been consumed; right after
            // construction the value is 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is stored; the method still returns true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: an invalidateAll that arrives after this block sets
        // the bit again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Worked pass: on the first run mOldBooleanTrue is false and the matching current argument
        // is true, so the helper sees that flag go from false to true. On any later invalidateAll
        // it sees true and true.
        if ((dirtyFlags & 0x1L) != 0) {
            // previous flag values first, then the current ones
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.deleteBtn, false, false, false, this.mOldBooleanTrue, false, false, false, true);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, false, false, this.mOldBooleanTrue, false, false, false, true);
        }
        // Recorded after the padding calls, so the next pass hands true to the helper as the
        // previous value; the second identical assignment changes nothing further.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
