/*
 * Concrete binding for fragment_add_tag. Its constructor maps the layout into seven view slots:
 * the root at 0, rvAllTag at 1, and the remaining views at the slots listed in sViewsWithIds. It
 * then marks the binding dirty and asks for a rebind. The later executeBindings pass reads and
 * clears the dirty flag and applies window-inset padding to the root and to rvAllTag. There are no
 * variables or observed fields, so the one dirty bit only tracks whether that padding pass is
 * still pending.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class FragmentAddTagBindingImpl extends FragmentAddTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * False until the first executeBindings pass finishes, then true; the padding calls pass it as
     * an argument, so they get false the first time and true afterwards.
     */
    private boolean mOldBooleanTrue;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the single
     * bit 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slot indexes; slots 0 and 1 are missing here because the root and
        // rvAllTag are found through their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.edt, 3);
        sViewsWithIds.put(R.id.clear_txt_btn, 4);
        sViewsWithIds.put(R.id.rv_file_tag, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }


    public FragmentAddTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 is the slot count, so indexes 0 through 6 match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAddTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 0 fits onFieldChange always returning false, since nothing is
        // observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.rvAllTag.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings, which applies the inset
        // padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x1, counts as a pending binding.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock lets an invalidateAll that arrives
            // during execution set the bit again and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With bit 0x1 set, both views get their inset padding, root first and then rvAllTag.
        if ((dirtyFlags & 0x1L) != 0) {
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.mboundView0, false, mOldBooleanTrue, false, false, false, true, false, false);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.rvAllTag, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Remembers that the first binding pass has run
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
        }
    }
}
