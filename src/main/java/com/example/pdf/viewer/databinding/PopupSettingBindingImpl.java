/*
 * Concrete binding for popup_setting with no variables and no binding expressions. The static
 * table gives each id its slot in the array that mapBindings builds. The private constructor casts
 * slots 1 to 18 into the parent's fields and keeps slot 0, a CardView, privately. mDirtyFlags is
 * set by invalidateAll and cleared by executeBindings under this object's lock, and no view is
 * updated in between.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

public class PopupSettingBindingImpl extends PopupSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is absent because the root CardView is found by its layout tag, not by id. For
        // example, R.id.about_us_btn maps to 18, and bindings[18] becomes aboutUsBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.general_settings_img, 1);
        sViewsWithIds.put(R.id.general_settings_txt, 2);
        sViewsWithIds.put(R.id.general_settings_btn, 3);
        sViewsWithIds.put(R.id.membership_vip_txt, 4);
        sViewsWithIds.put(R.id.membership_vip_img, 5);
        sViewsWithIds.put(R.id.membership_vip_btn, 6);
        sViewsWithIds.put(R.id.privacy_policy_img, 7);
        sViewsWithIds.put(R.id.privacy_policy_txt, 8);
        sViewsWithIds.put(R.id.privacy_policy_btn, 9);
        sViewsWithIds.put(R.id.update_app_img, 10);
        sViewsWithIds.put(R.id.update_app_txt, 11);
        sViewsWithIds.put(R.id.update_app_btn, 12);
        sViewsWithIds.put(R.id.rate_us_img, 13);
        sViewsWithIds.put(R.id.rate_us_txt, 14);
        sViewsWithIds.put(R.id.rate_us_btn, 15);
        sViewsWithIds.put(R.id.about_us_img, 16);
        sViewsWithIds.put(R.id.about_us_txt, 17);
        sViewsWithIds.put(R.id.about_us_btn, 18);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView boundCardView;

    public PopupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PopupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable data is bound.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // All bits are set, then invalidateAll narrows them to 0x1.
        this.mDirtyFlags = -1;
        this.boundCardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.boundCardView.setTag(null);
        // Stores this binding on the root so DataBindingUtil can retrieve it from that view.
        setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
