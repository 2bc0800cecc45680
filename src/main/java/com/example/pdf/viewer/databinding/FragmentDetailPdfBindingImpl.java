/*
 * Concrete PDF detail binding that, beyond mapping views, applies system window inset handling.
 * mapBindings fills an eleven-slot array. Slots 3 to 10 come from the static id table, slot 0 is
 * the root ConstraintLayout, and slots 1 and 2 hold the back button and the banner container. On
 * each executeBindings pass with the dirty bit set, WindowInsetsBindings adjusts the back button's
 * margins and the banner's padding, receiving the previous boolean. mOldBooleanTrue is then set to
 * true, so every later pass hands over true as the previous value.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

@SuppressWarnings("unchecked")
public class FragmentDetailPdfBindingImpl extends FragmentDetailPdfBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Table entries start at slot 3 because slots 1 and 2 hold the back button and banner,
        // which are not in this table.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.trigger_button, 4);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.container, 5);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.appbar, 6);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.tab_layout, 7);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.line, 8);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.view_pager, 9);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.progress_bar, 10);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // previous value handed to the inset adapters
    private boolean mOldBooleanTrue;

    public FragmentDetailPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root in slot 0 plus ten views in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDetailPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so the app bar from slot 6 comes first and
        // the back button from slot 1 second.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.example.pdf.ads.ui.BottomBannerView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // These two views receive inset bindings, so their tags are cleared just like the root's.
        this.backBtn.setTag(null);
        this.bannerContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 makes the next executeBindings pass run both inset calls again.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A local copy lets the lock be released before any view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means an invalidateAll that arrives after this point
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists; both the initial all-ones flag and invalidateAll set it.
        if ((dirtyFlags & 0x1L) != 0) {
            // On the first pass mOldBooleanTrue is still false, so the previous value differs from
            // the true constant passed four positions later; the banner call below uses the same
            // spacing.
            WindowInsetsBindings.setMarginSystemWindowInsets(this.backBtn, false, mOldBooleanTrue, false, false, false, true, false, false);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.bannerContainer, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // After the first pass, later invalidations give the inset calls true as the previous
            // value.
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
