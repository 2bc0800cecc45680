/*
 * Finds the views of the deleted-files layout in the inflated tree. It then turns the grid flag
 * into active, selected and enabled states on the grid and list toggles, and applies window-inset
 * padding on full refreshes. State is shared through mDirtyFlags: bit 0x1 marks a new isGrid value
 * and bit 0x2 marks a full refresh. Setters and invalidateAll set bits under the object lock and
 * request a rebind. executeBindings later copies and clears the bits and pushes values to the
 * views, applying inset padding only for 0x2 and toggle states for either bit.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class FragmentPdfDeletedBindingImpl extends FragmentPdfDeletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression take slots 6 to 11 of the bindings array. Slots
        // 0 to 5 hold the root and the five views that carry expressions.
        sViewsWithIds.put(R.id.back_btn, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.coordinatorLayout, 8);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.empty, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPdfDeletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, which is the highest slot index, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPdfDeletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These views were tagged only so mapBindings could find them, so the tags are cleared.
        // setRootTag then links the root view to this binding.
        this.rootLayout.setTag(null);
        this.rvFiles.setTag(null);
        this.typeGridBtn.setTag(null);
        this.typeListBtn.setTag(null);
        this.viewTypeGridBtn.setTag(null);
        this.viewTypeListBtn.setTag(null);
        setRootTag(root);
        // Forces a full first pass even if setIsGrid is never called. With mIsGrid still null, the
        // grid toggle gets false and the list toggle gets true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still matches the 0x3 mask, so the toggles
                // refresh along with the insets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings to consult, so only the local flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the isGrid variable, and any other id is refused by returning false. The
        // value must be a Boolean or null, or the cast throws ClassCastException.
        if (3 == variableId) {
            setIsGrid((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsGrid(@Nullable Boolean IsGrid) {
        // Sets only bit 0x1, so the next pass refreshes the toggles but not the inset padding.
        // notifyPropertyChanged(3) tells property listeners, and requestRebind schedules
        // executeBindings.
        this.mIsGrid = IsGrid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isGrid = mIsGrid;
        boolean isGridBoolean = false;
        boolean isGridBoolean1 = false;

        // safeUnbox turns a null isGrid into false. If isGrid is TRUE, grid is true and list is
        // false; if it is null or FALSE, grid is false and list is true.
        if ((dirtyFlags & 0x3L) != 0) {
                // grid state and its inverse (list state)
                isGridBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isGrid);
                isGridBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(!isGridBoolean);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Inset padding is applied only on a full refresh. mOldBooleanTrue is false on the
            // first pass and true on later full passes.
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.rootLayout, false, mOldBooleanTrue, false, false, false, true, false, false);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.rvFiles, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each image toggle gets its own mode's state, so exactly one is active and selected.
            // viewTypeGridBtn receives the list state and viewTypeListBtn the grid state, the
            // reverse of their image toggles.
            WindowInsetsBindings.setActive(this.typeGridBtn, isGridBoolean);
            WindowInsetsBindings.setShowBgSelected(this.typeGridBtn, isGridBoolean);
            WindowInsetsBindings.setActive(this.typeListBtn, isGridBoolean1);
            WindowInsetsBindings.setShowBgSelected(this.typeListBtn, isGridBoolean1);
            WindowInsetsBindings.setEnabledIf(this.viewTypeGridBtn, isGridBoolean1);
            WindowInsetsBindings.setEnabledIf(this.viewTypeListBtn, isGridBoolean);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Recorded after the inset calls, so the next full refresh passes true where the first
            // pass passed false.
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
        }
    }
    // previous value handed to the inset adapters
    private boolean mOldBooleanTrue;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isGrid
        flag 1 (0x2L): null
    flag mapping end*/
}
