/*
 * Concrete binding for reader_comment_layout: it collects the layout's views into a six-slot array
 * and, on each binding pass, applies system window inset padding to the root MotionLayout.
 * invalidateAll marks the single dirty flag and schedules a rebind; executeBindings clears the
 * flags and makes the inset call when that flag was set.
 */
package com.example.pdf.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.pdf.viewer.ui.comment.config.CommentConfigLayout;
import com.example.pdf.viewer.ui.comment.tools.CommentToolsLayout;
import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

public class ReaderCommentLayoutBindingImpl extends ReaderCommentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so
        // these ids start at 1 and the slot count passed below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_view, 1);
        sViewsWithIds.put(R.id.top_config_line, 2);
        sViewsWithIds.put(R.id.config_layout, 3);
        sViewsWithIds.put(R.id.top_tool_line, 4);
        sViewsWithIds.put(R.id.tool_layout, 5);
    }

    /**
     * Starts at -1 (every bit set) so a binding counts as pending before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * False until the first binding pass finishes, then true, so only that first pass hands false
     * in its two argument positions.
     */
    private boolean mOldBooleanTrue;

    public ReaderCommentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReaderCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MotionLayout) bindings[0]
            , (CommentConfigLayout) bindings[3]
            , (View) bindings[1]
            , (CommentToolsLayout) bindings[5]
            , (View) bindings[2]
            , (View) bindings[4]
            );
        // Clears the root's layout tag now that its views are mapped, and setRootTag then links
        // the root view to this binding.
        this.commentMotion.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so an invalidateAll racing with
            // this pass sets them again and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            WindowInsetsBindings.setPaddingSystemWindowInsets(this.commentMotion, mOldBooleanTrue, false, mOldBooleanTrue, false, true, false, true, false);
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
        }
    }
}
