/*
 * Concrete binding for reader_comment_select_layout: it maps the layout's views into a
 * twenty-four-slot array and hands them to the parent constructor. On each binding pass it applies
 * system window inset padding to the root MotionLayout. invalidateAll marks the single dirty flag
 * and schedules a rebind, and executeBindings clears the flags and makes the inset call when that
 * flag was set. It observes no fields.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.ui.comment.ColorCircleVew;
import com.example.pdf.viewer.ui.comment.config.CommentConfigLayout;
import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class ReaderCommentSelectLayoutBindingImpl extends ReaderCommentSelectLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings; slot 0 is the root, so ids run from 1 to
        // 23 and the array size passed below is 24. A new id here needs a larger size and a
        // matching cast in the constructor.
        sViewsWithIds.put(R.id.list_content, 1);
        sViewsWithIds.put(R.id.bottom_sheet_container, 2);
        sViewsWithIds.put(R.id.bottom_sheet, 3);
        // The fully qualified R here is the same class as the imported R, so this entry behaves
        // like the others.
        sViewsWithIds.put(com.spdfreader.pdfviewer.R.id.action_bar, 4);
        sViewsWithIds.put(R.id.layout_line, 5);
        sViewsWithIds.put(R.id.more_btn, 6);
        sViewsWithIds.put(R.id.config_btn, 7);
        sViewsWithIds.put(R.id.config_color, 8);
        sViewsWithIds.put(R.id.delete_btn, 9);
        sViewsWithIds.put(R.id.top_line, 10);
        sViewsWithIds.put(R.id.previous_btn, 11);
        sViewsWithIds.put(R.id.next_btn, 12);
        sViewsWithIds.put(R.id.reply_list, 13);
        sViewsWithIds.put(R.id.bottom_line, 14);
        sViewsWithIds.put(R.id.add_note_btn, 15);
        sViewsWithIds.put(R.id.add_note_label, 16);
        sViewsWithIds.put(R.id.post, 17);
        sViewsWithIds.put(R.id.tool_layout, 18);
        sViewsWithIds.put(R.id.config_top_line, 19);
        sViewsWithIds.put(R.id.config_action_bg, 20);
        sViewsWithIds.put(R.id.back_btn, 21);
        sViewsWithIds.put(R.id.config_line, 22);
        sViewsWithIds.put(R.id.config_layout, 23);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * False through the first binding pass and true after it, so only that first pass hands false
     * in its two argument positions.
     */
    private boolean mOldBooleanTrue;

    public ReaderCommentSelectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ReaderCommentSelectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: for example actionBar comes
        // from slot 4 and motionLayout, the root, from slot 0.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (View) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatImageView) bindings[21]
            , (View) bindings[14]
            , (RelativeLayout) bindings[3]
            , (CoordinatorLayout) bindings[2]
            , (View) bindings[20]
            , (FrameLayout) bindings[7]
            , (ColorCircleVew) bindings[8]
            , (CommentConfigLayout) bindings[23]
            , (View) bindings[22]
            , (View) bindings[19]
            , (AppCompatImageView) bindings[9]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (MotionLayout) bindings[0]
            , (AppCompatImageView) bindings[12]
            , (AppCompatTextView) bindings[17]
            , (AppCompatImageView) bindings[11]
            , (RecyclerView) bindings[13]
            , (ConstraintLayout) bindings[18]
            , (View) bindings[10]
            );
        // Clears the root's layout tag after its views are mapped; setRootTag then ties the root
        // view to this binding.
        this.motionLayout.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll that lands during this
            // pass sets the flag again and causes one more pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.motionLayout, mOldBooleanTrue, false, mOldBooleanTrue, false, true, false, true, false);
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
        }
    }
}
