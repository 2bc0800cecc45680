/*
 * Binds a search screen layout. One ScreenState decides which of five views are shown, and a
 * Boolean decides whether clearAll is visible. A full invalidation also applies window-inset
 * padding to the root and both lists. Setters store the value, set bit 0x1 (state) or 0x2
 * (showClearAll) and request a rebind. invalidateAll sets 0x4, and the constructor calls it so the
 * first pass updates everything. executeBindings takes and clears the bits under the object lock
 * and touches only the views for the bits it took.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.pdf.viewer.screen.local.search.ScreenState;
import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class FragmentLocalSearchBindingImpl extends FragmentLocalSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 11 are found by resource id; those views go to the base class and are never
        // written by this binding.
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.edt_txt, 8);
        sViewsWithIds.put(R.id.clear_text, 9);
        sViewsWithIds.put(R.id.line_action_bar, 10);
        sViewsWithIds.put(R.id.native_container, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views in slots 5 and 6 have no field in the base class, so they are kept here for
     * executeBindings to show or hide.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // Previous value handed to the insets adapters; true once the first full binding has run
    private boolean mOldBooleanTrue;

    public FragmentLocalSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots, indexes 0 to 11, which the private constructor reads by
        // fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLocalSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order must match the base constructor: back, clearAll, clearText, edtTxt,
        // lineActionBar, nativeContainer, resultText, rvHistory, rvResult.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags of the seven views in slots 0 to 6, the ones the bindings write to,
        // after mapping has located them.
        this.clearAll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.resultText.setTag(null);
        this.rvHistory.setTag(null);
        this.rvResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every block, because the masks 0x5, 0x6 and 0x4 all include
                // it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 goes to setState and id 5 to setShowClearAll; any other id returns false, and a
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

    public void setState(@Nullable ScreenState State) {
        // The field is written before the bit is set, so the pass that clears 0x1 reads the new
        // state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setShowClearAll(@Nullable Boolean ShowClearAll) {
        // Same pattern with bit 0x2, so a change here redraws only clearAll unless a full
        // invalidation is also pending.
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
            // Takes and clears the flags in one locked step, so a setter running after this gets a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreenState state = mState;
        java.lang.Boolean showClearAll = mShowClearAll;
        boolean stateNORMAL = false;
        boolean stateLOADING = false;
        boolean stateEMPTY = false;
        boolean stateRESULT = false;

        // States are compared by reference, so a null state leaves all four flags false and every
        // state-driven view receives false.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read state == NORMAL
                    stateNORMAL = (state) == (ScreenState.NORMAL);
                    // read state == LOADING
                    stateLOADING = (state) == (ScreenState.LOADING);
                    // read state == EMPTY
                    stateEMPTY = (state) == (ScreenState.EMPTY);
                    // read state == RESULT
                    stateRESULT = (state) == (ScreenState.RESULT);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(stateEMPTY) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
        }

        // read unbox(showClearAll)
        boolean showClearAllUnbox = ((dirtyFlags & 0x6L) != 0) ? androidx.databinding.ViewDataBinding.safeUnbox(showClearAll) : false;
        // read state == EMPTY ? true : state == RESULT
        boolean stateEMPTYOrRESULT = ((dirtyFlags & 0x5L) != 0) ? ((stateEMPTY) ? (true) : (stateRESULT)) : false;

        if ((dirtyFlags & 0x6L) != 0) {
            WindowInsetsBindings.setVisibleIf(this.clearAll, showClearAllUnbox);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation. The root gets mOldBooleanTrue second with true
            // sixth, and each list gets it fourth with true eighth.
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, mOldBooleanTrue, false, false, false, true, false, false);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.rvHistory, false, false, false, mOldBooleanTrue, false, false, false, true);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.rvResult, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            WindowInsetsBindings.setVisibleIf(this.mboundView5, stateLOADING);
            WindowInsetsBindings.setVisibleIf(this.mboundView6, stateEMPTY);
            WindowInsetsBindings.setVisibleIf(this.resultText, stateEMPTYOrRESULT);
            // rvHistory is passed true only in NORMAL and rvResult only in RESULT, so neither list
            // receives true during LOADING or EMPTY.
            WindowInsetsBindings.setVisibleIf(this.rvHistory, stateNORMAL);
            WindowInsetsBindings.setVisibleIf(this.rvResult, stateRESULT);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Must follow the inset calls, so the first pass sends false as the old value and
            // later full passes send true.
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
