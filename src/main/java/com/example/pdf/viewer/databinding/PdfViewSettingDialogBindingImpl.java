/*
 * Concrete binding for pdf_view_setting_dialog. The static table gives each view id its slot in
 * the array that mapBindings fills from the inflated tree. The public constructor calls
 * mapBindings, and the private one casts the slots into the parent's fields and keeps the
 * ScrollView and ConstraintLayout privately. mDirtyFlags is guarded by this object's monitor:
 * invalidateAll sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * and, if that bit was set, applies the window-insets padding call to the ConstraintLayout.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class PdfViewSettingDialogBindingImpl extends PdfViewSettingDialogBinding  {

    /**
     * No included layouts are registered, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots; slots 0 and 1 are absent because the
        // ScrollView root and the ConstraintLayout are found by their binding tags rather than by
        // id. For example, R.id.fit_content_btn maps to 16, and the private constructor passes
        // bindings[16] as fitContentBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_setting_txt, 2);
        sViewsWithIds.put(R.id.line_view_setting, 3);
        sViewsWithIds.put(R.id.single_page_btn, 4);
        sViewsWithIds.put(R.id.single_page_img, 5);
        sViewsWithIds.put(R.id.single_page_txt, 6);
        sViewsWithIds.put(R.id.single_page_check, 7);
        sViewsWithIds.put(R.id.vertical_btn, 8);
        sViewsWithIds.put(R.id.vertical_img, 9);
        sViewsWithIds.put(R.id.vertical_txt, 10);
        sViewsWithIds.put(R.id.vertical_check, 11);
        sViewsWithIds.put(R.id.horizontal_btn, 12);
        sViewsWithIds.put(R.id.horizontal_img, 13);
        sViewsWithIds.put(R.id.horizontal_txt, 14);
        sViewsWithIds.put(R.id.horizontal_check, 15);
        sViewsWithIds.put(R.id.fit_content_btn, 16);
        sViewsWithIds.put(R.id.fit_content_img, 17);
        sViewsWithIds.put(R.id.fit_content_txt, 18);
        sViewsWithIds.put(R.id.fit_content_des_txt, 19);
        sViewsWithIds.put(R.id.fit_content_switch, 20);
        sViewsWithIds.put(R.id.line_fitcontent, 21);
        sViewsWithIds.put(R.id.native_item, 22);
        sViewsWithIds.put(R.id.full_screen_btn, 23);
        sViewsWithIds.put(R.id.full_screen_img, 24);
        sViewsWithIds.put(R.id.full_screen_txt, 25);
        sViewsWithIds.put(R.id.full_screen_des_txt, 26);
        sViewsWithIds.put(R.id.full_screen_switch, 27);
        sViewsWithIds.put(R.id.line_full_screen, 28);
        sViewsWithIds.put(R.id.night_mode_btn, 29);
        sViewsWithIds.put(R.id.night_mode_img, 30);
        sViewsWithIds.put(R.id.night_mode_txt, 31);
        sViewsWithIds.put(R.id.night_mode_switch, 32);
        sViewsWithIds.put(R.id.page_color_btn, 33);
        sViewsWithIds.put(R.id.page_color_img, 34);
        sViewsWithIds.put(R.id.page_color_txt, 35);
        sViewsWithIds.put(R.id.page_color_des_txt, 36);
        sViewsWithIds.put(R.id.page_color_yellow_checkbox, 37);
        sViewsWithIds.put(R.id.page_color_white_checkbox, 38);
        sViewsWithIds.put(R.id.page_color_yellow_check_img, 39);
        sViewsWithIds.put(R.id.page_color_white_check_img, 40);
    }
    // views
    @NonNull
    private final ScrollView boundScrollView;
    @NonNull
    private final ConstraintLayout boundConstraintLayout;
    // values
    private boolean mOldBooleanTrue;

    public PdfViewSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size, covering slots 0 through 40, where 40 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private PdfViewSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are bound; each index matches
        // the slot that sViewsWithIds gives that view's id.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[22]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.view.View) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // All bits are set here; invalidateAll then narrows them to 0x1 and requests the first
        // rebind.
        this.mDirtyFlags = -1;
        this.boundScrollView = (android.widget.ScrollView) bindings[0];
        // Clearing the tag that mapBindings used to find the view leaves the tag free for the app.
        this.boundScrollView.setTag(null);
        this.boundConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundConstraintLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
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
        // The flags are copied and cleared under the lock, so an invalidation that arrives during
        // this call sets the bit again and is handled by the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Eight booleans follow the view: the field in places 1, 3 and 4, false in places 2
            // and 6, and true in places 5, 7 and 8. On the first bind the field is false, so
            // places 1, 3 and 4 differ from 5, 7 and 8; on later binds they match.
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.boundConstraintLayout, mOldBooleanTrue, false , mOldBooleanTrue , mOldBooleanTrue , true , false , true , true );
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Recording true here makes any later full rebind pass true in the field's positions.
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
