/*
 * A MotionLayout toolbar of annotation buttons that reports taps as CommentTool values and moves
 * between the scene's start and end states. setCommentType stores the current type, marks the
 * matching button selected and posts a runnable that picks the state: a null or NOTE type goes to
 * start, and any other type goes to end. The scene is loaded on attach. When the layout has a
 * size, the scroll row's maximum width in the end state is kept 48dp narrower than the layout.
 */
package com.example.pdf.viewer.ui.comment.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import model.AnnotationType;

import com.example.pdf.viewer.databinding.ReaderCmToolsLayoutBinding;
import com.spdfreader.pdfviewer.R;

import app.binding.AppUtilsKt;

public final class CommentToolsLayout extends MotionLayout implements View.OnClickListener {
    private final ReaderCmToolsLayoutBinding binding;
    private AnnotationType currType;
    private ToolListener listener;

    /**
     * A single shared instance lets removeCallbacks cancel a pending run before a new post, so
     * rapid type changes cause only one transition, and it uses the latest currType.
     */
    private final Runnable showHideRunnable = () -> runShowHideTransition(this);

    public CommentToolsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ReaderCmToolsLayoutBinding.inflate(LayoutInflater.from(context), this);

        binding.markBtn.setOnClickListener(this);
        binding.strikeBtn.setOnClickListener(this);
        binding.underlineBtn.setOnClickListener(this);
        binding.textOverlayBtn.setOnClickListener(this);
        binding.drawBtn.setOnClickListener(this);
        binding.noteBtn.setOnClickListener(this);
        binding.removeBtn.setOnClickListener(this);
        binding.configBtn.setOnClickListener(this);
    }

    public CommentToolsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentToolsLayout(Context context) {
        this(context, null, 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadLayoutDescription(R.xml.comment_tools_scene);
        // Skips the update before the first layout pass, while width or height is still zero;
        // onSizeChanged applies it once a real size arrives.
        if (getWidth() * getHeight() > 0) {
            updateScrollMaxWidth();
        }
        removeCallbacks(showHideRunnable);
        post(showHideRunnable);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w * h > 0) {
            updateScrollMaxWidth();
        }
    }

    private void updateScrollMaxWidth() {
        // For example, a layout 1080px wide at density 3 subtracts 144px, which gives a maximum
        // width of 936px. The scene is rebuilt only when this value changes, not on every size
        // callback.
        ConstraintSet.Constraint scrollCs = getConstraintSet(R.id.end).getConstraint(R.id.tool_scroll);
        int w = getWidth() - AppUtilsKt.viewDpToPx(this, 48f);
        if (scrollCs.layout.widthMax != w) {
            scrollCs.layout.widthMax = w;
            rebuildScene();
        }
    }

    @Override
    public void onClick(View view) {
        // Does a linear search for the enum whose resId matches the clicked view. Unknown ids and
        // a missing listener are ignored without notice.
        CommentTool[] tools = CommentTool.values();
        CommentTool tool = null;
        for (CommentTool cl : tools) {
            if (view != null && view.getId() == cl.resId) {
                tool = cl;
                break;
            }
        }

        if (tool != null && listener != null) {
            listener.onToolClick(tool);
        }
    }

    public final ToolListener getListener() {
        return listener;
    }

    public final void setConfigColor(int color) {
        binding.configColor.setColor(color);
    }

    public final void setCommentType(AnnotationType type) {
        ReaderCmToolsLayoutBinding binding = this.binding;

        this.currType = type;
        removeCallbacks(showHideRunnable);
        post(showHideRunnable);

        // Update buttons when type changes
        binding.markBtn.setSelected(type == AnnotationType.HIGHLIGHT);
        binding.strikeBtn.setSelected(type == AnnotationType.STRIKE_THROUGH);
        binding.underlineBtn.setSelected(type == AnnotationType.UNDERLINE);
        binding.textOverlayBtn.setSelected(type == AnnotationType.TEXT_OVERLAY);
        binding.drawBtn.setSelected(type == AnnotationType.DRAWING);
        binding.noteBtn.setSelected(type == AnnotationType.NOTE);
    }

    private void runShowHideTransition() {
        Log.d("phi.hd", "showHideRunnable currType = " + currType);
        AnnotationType ct = currType;
        // NOTE is treated the same as having no selection, so the toolbar returns to its start
        // state.
        if (ct == null || ct == AnnotationType.NOTE) {
            transitionToStart();
        } else {
            transitionToEnd();
        }
    }
    private static void runShowHideTransition(CommentToolsLayout layout){
        layout.runShowHideTransition();
    }

    public final void setListener(ToolListener listener) {
        this.listener = listener;
    }

    public interface ToolListener {
        void onToolClick(CommentTool tool);
    }

}
