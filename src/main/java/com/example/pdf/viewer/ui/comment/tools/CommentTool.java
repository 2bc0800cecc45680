/*
 * Maps each annotation toolbar button's view id to the annotation type it selects. REMOVE and
 * CONFIG use the one-argument constructor and carry a null annotationType, so callers must handle
 * a null type.
 */
package com.example.pdf.viewer.ui.comment.tools;

import model.AnnotationType;

import com.spdfreader.pdfviewer.R;

public enum CommentTool {

    HIGHLIGHT(R.id.mark_btn, AnnotationType.HIGHLIGHT),
    STRIKE_THROUGH(R.id.strike_btn, AnnotationType.STRIKE_THROUGH),
    UNDERLINE(R.id.underline_btn, AnnotationType.UNDERLINE),
    TEXT_OVERLAY(R.id.text_overlay_btn, AnnotationType.TEXT_OVERLAY),
    DRAWING(R.id.draw_btn, AnnotationType.DRAWING),
    NOTE(R.id.note_btn, AnnotationType.NOTE),
    REMOVE(R.id.remove_btn),
    CONFIG(R.id.config_btn);

    public final int resId;
    public final AnnotationType annotationType;

    CommentTool(int resId, AnnotationType annotationType) {
        this.resId = resId;
        this.annotationType = annotationType;
    }

    CommentTool(int resId) {
        this.resId = resId;
        this.annotationType = null;
    }
}
