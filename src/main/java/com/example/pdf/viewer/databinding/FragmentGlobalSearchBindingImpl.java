/*
 * Binds the global search layout to two inputs, a ScreenState and a clear-all flag, and turns them
 * into view visibility plus window-inset padding. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * touches only the views whose inputs changed. Bit 0x1 stands for the state, 0x2 for the flag and
 * 0x4 for a full refresh. Both masks 0x5 and 0x6 include 0x4, so a full refresh redraws every
 * view, and padding is applied only on full refreshes.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WindowInsetsBindings;
import com.example.pdf.viewer.screen.local.search.ScreenState;
import com.spdfreader.pdfviewer.R;

public class FragmentGlobalSearchBindingImpl extends FragmentGlobalSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills a 12-slot array. These ids put the five views that get no bound value
        // into slots 7 to 11, while slots 0 to 6 hold the root and the six views this class
        // drives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.edt_txt, 8);
        sViewsWithIds.put(R.id.clear_text, 9);
        sViewsWithIds.put(R.id.line_action_bar, 10);
        sViewsWithIds.put(R.id.native_container, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView emptyTxt;
    // false until the first full rebind has run
    private boolean mOldBooleanTrue;

    public FragmentGlobalSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGlobalSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange always returning false. Slot
        // indexes are matched to parent parameters by position, so a wrong index would cast the
        // wrong view or fail with ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[9]
            , (AppCompatEditText) bindings[8]
            , (View) bindings[10]
            , (FrameLayout) bindings[11]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.clearAll.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyTxt = (AppCompatTextView) bindings[6];
        this.emptyTxt.setTag(null);
        this.progress.setTag(null);
        this.progressTxt.setTag(null);
        this.rvHistory.setTag(null);
        this.rvResult.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with the full-refresh bit, so the first
        // executeBindings applies the padding and sets every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x4 alone already falls inside every mask
                // executeBindings tests.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 6 goes to setState and 5 to setShowClearAll, the same ids those setters report. Any
        // other id returns false, so the caller learns the variable is not handled here, and a
        // value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setState((ScreenState) variable);
        }
        else if (5 == variableId) {
            setShowClearAll((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ScreenState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setShowClearAll(@Nullable Boolean ShowClearAll) {
        this.mShowClearAll = ShowClearAll;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Copying and zeroing in one locked step means a setter running during this pass
            // leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateNormalJavaLangObjectNull = false;
        boolean stateLoading = false;
        boolean stateEmpty = false;
        boolean stateResult = false;
        ScreenState state = mState;
        Boolean showClearAll = mShowClearAll;
        boolean showClearAllBooleanFalse = false;

        // Example: after setState(LOADING) alone, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero,
        // the comparisons run and only stateLoading is true. Since 0x1 & 0x6 and 0x1 & 0x4 are
        // zero, the clear-all view and the padding are left alone. A null state makes every
        // comparison false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read state == NORMAL
                stateNormalJavaLangObjectNull = (state) == (ScreenState.NORMAL);
                // read state == LOADING
                stateLoading = (state) == (ScreenState.LOADING);
                // read state == EMPTY
                stateEmpty = (state) == (ScreenState.EMPTY);
                // read state == RESULT
                stateResult = (state) == (ScreenState.RESULT);
        }
        // safeUnbox turns a null flag into false, so a cleared showClearAll reaches setVisibleItem
        // as false instead of throwing on unboxing.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(showClearAll)
                showClearAllBooleanFalse = ViewDataBinding.safeUnbox(showClearAll);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                WindowInsetsBindings.setVisibleItem(this.clearAll, showClearAllBooleanFalse);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                WindowInsetsBindings.setPaddingSystemWindowInsets(this.rootLayout, false, this.mOldBooleanTrue, false, this.mOldBooleanTrue, false, true, false, true);
                WindowInsetsBindings.setPaddingSystemWindowInsets(this.rvResult, false, false, false, this.mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Each ScreenState value matches at most one comparison: LOADING passes true for
                // both progress views, NORMAL for the history list, RESULT for the result list and
                // EMPTY for the empty text, with every other view here passed false.
                WindowInsetsBindings.setVisibleItem(this.emptyTxt, stateEmpty);
                WindowInsetsBindings.setVisibleItem(this.progress, stateLoading);
                WindowInsetsBindings.setVisibleItem(this.progressTxt, stateLoading);
                WindowInsetsBindings.setVisibleItem(this.rvHistory, stateNormalJavaLangObjectNull);
                WindowInsetsBindings.setVisibleItem(this.rvResult, stateResult);
        }
        // Flipped only after both padding calls, so the first full refresh hands them false and
        // each later one hands them true.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mOldBooleanTrue = true;
        }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): showClearAll
        flag 2 (0x4L): null
    flag mapping end*/
}
