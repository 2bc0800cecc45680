/*
 * Concrete sort dialog binding that shows one check image per sort order, based on byName. Dirty
 * bit 0x1 records a byName change and 0x2 a full invalidation. setByName and invalidateAll each
 * set their bit and request a rebind. executeBindings takes and clears the flags under the lock
 * and, if either bit is set, recomputes both check images from byName.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class LocalSortDialogBindingImpl extends LocalSortDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The plain views take slots 3 to 6; slots 1 and 2, not listed here, hold the two check
        // images, and slot 0 holds the root card.
        sViewsWithIds.put(R.id.sort_by_name_txt, 3);
        sViewsWithIds.put(R.id.sort_by_name_btn, 4);
        sViewsWithIds.put(R.id.sort_by_date_txt, 5);
        sViewsWithIds.put(R.id.sort_by_date_btn, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    private long mDirtyFlags = -1L;
    public LocalSortDialogBindingImpl(@Nullable DataBindingComponent support, @NonNull View root) {
        this(support, root, androidx.databinding.ViewDataBinding.mapBindings(support, root, 7, sIncludes, sViewsWithIds));
    }
    private LocalSortDialogBindingImpl(DataBindingComponent support, View root, Object[] bindings) {
        super(support, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        // The check images are bound by expression, so their binding tags are cleared like the
        // root's.
        this.sortByDateCheckImg.setTag(null);
        this.sortByNameCheckImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask test in executeBindings, so both check images are
                // refreshed.
                mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1 is accepted; any other id returns false, and a non-Boolean value for id 1
            // throws ClassCastException.
            if (1 == variableId) {
                setByName((java.lang.Boolean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setByName(@Nullable java.lang.Boolean ByName) {
        this.mByName = ByName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable routes here, so observers of that property hear of
        // the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a concurrent setByName sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mByName = this.mByName;

        boolean byName = false;
        boolean notByName = false;

        if ((dirtyFlags & 0x3L) != 0) {
                        // safeUnbox turns null into false, so with byName unset the date check
                        // gets true and the name check gets false.
                        byName = androidx.databinding.ViewDataBinding.safeUnbox(mByName);
                        notByName = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!byName));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Only the check mark of the active sort order is shown
            WindowInsetsBindings.setVisibleIf(this.sortByDateCheckImg, notByName);
            WindowInsetsBindings.setVisibleIf(this.sortByNameCheckImg, byName);
        }
    }
}
