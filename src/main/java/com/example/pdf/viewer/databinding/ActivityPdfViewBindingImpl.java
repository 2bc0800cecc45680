/*
 * Binds the PDF reader screen's views to typed fields and applies system-window-inset margins or
 * paddings to nine of them. The static tables tell mapBindings where each view belongs in a
 * 48-slot array. The private constructor hands those slots to the superclass, registers the two
 * included comment layouts as observed fields and calls invalidateAll. invalidateAll sets dirty
 * bit 0x4 and requests a rebind, which later runs executeBindings; changes inside an included
 * layout arrive through onFieldChange and set bit 0x1 or 0x2. After its initializer, every access
 * to mDirtyFlags sits inside a synchronized(this) block.
 */
package com.example.pdf.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.WindowInsetsBindings;

public class ActivityPdfViewBindingImpl extends ActivityPdfViewBinding  {

    /**
     * Describes this layout's include tags for mapBindings; 48 is the total number of binding
     * slots and matches the count passed in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 through 47 for views that are only looked up and carry no binding
     * expressions; slots 0 to 10 are not listed here and are found by mapBindings through the
     * views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
        // The included layouts sit inside the view in slot 2. The three arrays pair up by
        // position: layout name, the slot its binding lands in (11 or 12), and its layout
        // resource.
        sIncludes.setIncludes(2, 
            new String[] {"reader_comment_layout", "reader_comment_select_layout"},
            new int[] {11, 12},
            new int[] {com.spdfreader.pdfviewer.R.layout.reader_comment_layout,
                com.spdfreader.pdfviewer.R.layout.reader_comment_select_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.back_status_btn, 13);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.progress_loading, 14);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.progress_txt, 15);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.error_icon, 16);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.error_text, 17);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.pdf_view_layout, 18);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.action_bar, 19);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.trigger_button, 20);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.orientation_btn, 21);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.view_setting_btn, 22);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_btn, 23);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.close_search_btn, 24);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_input, 25);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_progress, 26);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.done_comment_btn, 27);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.action_bar_line, 28);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.pdf_view, 29);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_layout, 30);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.clear_all, 31);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_empty_icon, 32);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_empty_text, 33);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_loading, 34);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_loading_text, 35);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.bottom_layout, 36);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.bottom_line, 37);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.go_to_page_btn, 38);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.current_page, 39);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.page_line, 40);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.total_page, 41);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_pev_btn, 42);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_result_btn, 43);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.search_next_btn, 44);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.comment_btn, 45);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.banner_container, 46);
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.fragment_container, 47);
    }

    /**
     * mapBindings walks the inflated tree once and returns a 48-element array in which each slot
     * holds the view, or for slots 11 and 12 the included binding, that the static tables assign
     * to it.
     */
    public ActivityPdfViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order, so a slot
     * that holds a view of another class fails here with ClassCastException. The 2 is the number
     * of observed local fields, which are the two included bindings.
     */
    private ActivityPdfViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.view.View) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[45]
            , (ReaderCommentLayoutBinding) bindings[11]
            , (ReaderCommentSelectLayoutBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.fragment.app.FragmentContainerView) bindings[47]
            , (android.view.View) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[29]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (android.widget.ProgressBar) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            );
        // Clears the tags that mapBindings used to locate the tagged views, now that the views are
        // held in fields.
        this.backBtn.setTag(null);
        this.bannerLayout.setTag(null);
        this.bookmarkBtn.setTag(null);
        this.clearSearchBtn.setTag(null);
        // Registers each included binding as an observed local field, so a change in it reaches
        // onFieldChange with localFieldId 0 for commentLayout and 1 for commentSelector.
        setContainedBinding(this.commentLayout);
        setContainedBinding(this.commentSelector);
        this.contentBtn.setTag(null);
        this.contentView.setTag(null);
        this.historySearchRv.setTag(null);
        this.moreBtn.setTag(null);
        this.resultSearchRv.setTag(null);
        this.rootView.setTag(null);
        this.statusLayout.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Only marks the first pass as pending; the bindings are applied later by executeBindings,
        // not inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so bits 0x1 and 0x2 are dropped; the included bindings are
        // invalidated directly below instead.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        commentLayout.invalidateAll();
        commentSelector.invalidateAll();
        // Schedules executePendingBindings, which calls executeBindings on a later pass rather
        // than immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the same lock executeBindings uses to read and clear
        // them; the included bindings are then asked in order, and the first pending one ends the
        // check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentLayout.hasPendingBindings()) {
            return true;
        }
        if (commentSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: variableId and variable are ignored and true is
        // returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on to both included bindings keeps their lifecycle-aware observation
        // tied to the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        commentLayout.setLifecycleOwner(lifecycleOwner);
        commentSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the two setContainedBinding registrations in the constructor; any
        // other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentLayout((ReaderCommentLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCommentSelector((ReaderCommentSelectLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentLayout(ReaderCommentLayoutBinding CommentLayout, int fieldId) {
        // fieldId 0 signals a change to the included binding as a whole; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentSelector(ReaderCommentSelectLayoutBinding CommentSelector, int fieldId) {
        // Same rule as onChangeCommentLayout, with the change recorded in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while this pass runs
        // sets fresh bits and is picked up by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 is set only by invalidateAll, so these inset calls run on the first pass and
        // after each full invalidation, not on changes from the included layouts. Five views get
        // margin adjustments and four get padding adjustments, each call taking eight boolean
        // flags.
        if ((dirtyFlags & 0x4L) != 0) {
            WindowInsetsBindings.setMarginSystemWindowInsets(this.backBtn, mOldBooleanTrue, mOldBooleanTrue, false, false, true, true, false, false);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.bannerLayout, false, false, false, mOldBooleanTrue, false, false, false, true);
            WindowInsetsBindings.setMarginSystemWindowInsets(this.bookmarkBtn, false, false, mOldBooleanTrue, false, false, false, true, false);
            WindowInsetsBindings.setMarginSystemWindowInsets(this.clearSearchBtn, false, false, mOldBooleanTrue, false, false, false, true, false);
            WindowInsetsBindings.setMarginSystemWindowInsets(this.contentBtn, mOldBooleanTrue, false, false, false, true, false, false, false);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.historySearchRv, mOldBooleanTrue, false, mOldBooleanTrue, false, true, false, true, false);
            WindowInsetsBindings.setMarginSystemWindowInsets(this.moreBtn, false, false, mOldBooleanTrue, false, false, false, true, false);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.resultSearchRv, mOldBooleanTrue, false, mOldBooleanTrue, false, true, false, true, false);
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.statusLayout, false, mOldBooleanTrue, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // remember the applied values for the next pass
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
        }
        // The included bindings run after this layout's own work, each executing its own pending
        // changes.
        executeBindingsOn(commentLayout);
        executeBindingsOn(commentSelector);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Starts false; executeBindings sets it to true only after making the inset calls in a pass
     * with bit 0x4, so those calls read the value it held before that pass.
     */
    private boolean mOldBooleanTrue;};
