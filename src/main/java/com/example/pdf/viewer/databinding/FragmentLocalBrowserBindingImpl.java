/*
 * Binds the local file browser layout. It looks up nineteen views once, then pushes three nullable
 * Boolean variables (isGrid, isEmpty, isProgress) and some one-time window-inset settings onto
 * them. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock and updates only the views
 * whose bits were set. Bit 0x8 means everything is stale: invalidateAll sets it and the
 * constructor calls invalidateAll. Only that bit runs the inset calls and sets mOldBooleanTrue, so
 * the first pass sends false as the old value.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class FragmentLocalBrowserBindingImpl extends FragmentLocalBrowserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots 9 through 18 of the array that mapBindings fills; the views
        // in these slots are handed to the base class and never written by this binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_actionbar, 9);
        sViewsWithIds.put(R.id.back_btn, 10);
        sViewsWithIds.put(R.id.title_txt, 11);
        sViewsWithIds.put(R.id.title_path_txt, 12);
        sViewsWithIds.put(R.id.trigger_button, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.coordinatorLayout, 15);
        sViewsWithIds.put(R.id.appbar, 16);
        sViewsWithIds.put(R.id.view_type_grid_btn, 17);
        sViewsWithIds.put(R.id.view_type_list_btn, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Previous value handed to the insets adapters; true once the first full binding has run
    private boolean mOldBooleanTrue;

    public FragmentLocalBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 19 slots, indexes 0 to 18, so every index put in
        // sViewsWithIds must stay below 19; the private constructor reads the slots by these fixed
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLocalBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the base constructor's parameter order; each
        // cast throws ClassCastException if the view in that slot has another type. The 0 means no
        // observable fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.example.pdf.ads.ui.BottomBannerView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        // Clears the tags of the nine views in slots 0 to 8, the ones executeBindings writes to,
        // after mapping has located them.
        this.bannerContainer.setTag(null);
        this.emptyImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.rvFiles.setTag(null);
        this.searchBtn.setTag(null);
        this.sortByBtn.setTag(null);
        this.typeGridBtn.setTag(null);
        this.typeListBtn.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything stale so the first pass sets the insets and all three variable groups,
        // even though every variable is still null and unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough because every mask tested in
                // executeBindings (0x9, 0xa, 0xc, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; it is read under the same lock the
            // setters write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by id: 3 to setIsGrid, 2 to setIsEmpty and 4 to setIsProgress; any other id changes
     * nothing and returns false. A non-Boolean value throws ClassCastException at the cast, while
     * null is accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setIsGrid((Boolean) variable);
        }
        else if (2 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (4 == variableId) {
            setIsProgress((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter writes its field before setting its bit (0x1 grid, 0x2 empty, 0x4 progress), so
     * the pass that clears the bit reads the new value. Two calls before a rebind leave one
     * pending update carrying the later value.
     */
    public void setIsGrid(@Nullable Boolean IsGrid) {
        this.mIsGrid = IsGrid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setIsProgress(@Nullable Boolean IsProgress) {
        this.mIsProgress = IsProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; a setter that runs after this point sets
        // its bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isGrid = mIsGrid;
        java.lang.Boolean isEmpty = mIsEmpty;
        java.lang.Boolean isProgress = mIsProgress;
        boolean isGrid_unbox = false;
        boolean isGridGetIsListTrueBooleanIsListFalse = false;
        boolean isEmpty_unbox = false;
        boolean isProgress_unbox = false;
        boolean isProgressGetIsProgressFalseBooleanIsProgressTrue = false;

        // Each mask is a variable's bit plus 0x8, for example 0x9 = 0x1 | 0x8, so a full
        // invalidation recomputes every value; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x9L) != 0) {
                // read unbox(isGrid)
                isGrid_unbox = androidx.databinding.ViewDataBinding.safeUnbox(isGrid);
                // read !unbox(isGrid)
                isGridGetIsListTrueBooleanIsListFalse = !(isGrid_unbox);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // read unbox(isEmpty)
                isEmpty_unbox = androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read unbox(isProgress)
                isProgress_unbox = androidx.databinding.ViewDataBinding.safeUnbox(isProgress);
                // read !unbox(isProgress)
                isProgressGetIsProgressFalseBooleanIsProgressTrue = !(isProgress_unbox);
        }
        // Runs only on a full invalidation. In both calls mOldBooleanTrue sits four places before
        // a matching constant true: it is false on the first pass and true on any later
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            WindowInsetsBindings.setMarginSystemWindowInsets(this.bannerContainer, false, false, false, mOldBooleanTrue, false, false, false, true);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, mOldBooleanTrue, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: isEmpty true passes true both to setVisibleIf for emptyImg and to
            // setInvisibleIf for rvFiles; null or false passes false to both.
            WindowInsetsBindings.setVisibleIf(this.emptyImg, isEmpty_unbox);
            WindowInsetsBindings.setInvisibleIf(this.rvFiles, isEmpty_unbox);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // While isProgress is true the four buttons are made unclickable. For example,
            // setIsProgress(true) passes true for progressBar and calls setClickable(false) on
            // searchBtn, sortByBtn, typeGridBtn and typeListBtn; false or null leaves them
            // clickable.
            WindowInsetsBindings.setVisibleIf(this.progressBar, isProgress_unbox);
            this.searchBtn.setClickable(isProgressGetIsProgressFalseBooleanIsProgressTrue);
            this.sortByBtn.setClickable(isProgressGetIsProgressFalseBooleanIsProgressTrue);
            this.typeGridBtn.setClickable(isProgressGetIsProgressFalseBooleanIsProgressTrue);
            this.typeListBtn.setClickable(isProgressGetIsProgressFalseBooleanIsProgressTrue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The grid button receives isGrid and the list button its negation, so exactly one of
            // the two is active; with isGrid null the list button is the active one.
            WindowInsetsBindings.setActive(this.typeGridBtn, isGrid_unbox);
            WindowInsetsBindings.setShowBgSelected(this.typeGridBtn, isGrid_unbox);
            WindowInsetsBindings.setActive(this.typeListBtn, isGridGetIsListTrueBooleanIsListFalse);
            WindowInsetsBindings.setShowBgSelected(this.typeListBtn, isGridGetIsListTrueBooleanIsListFalse);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Must come after the inset calls above so they receive the previous value; from here
            // on every full pass sends true.
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
