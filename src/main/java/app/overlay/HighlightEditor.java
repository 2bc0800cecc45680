package app.overlay;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;

import annotation.AnnotationData;
import annotation.HighlightComment;
import app.shape.RectListShape;
import app.shape.Shape;
import pdf.annotation.render.HighlightRenderer;
import selection.TextSelectionController;

/**
 * Edits the range of a text markup: the text selection is opened over its characters, and an
 * EDIT of that selection (PdfGestureHandler.onTextSelected) reports the new range.
 */
public class HighlightEditor extends AnnotationEditor<HighlightRenderer, RectListShape, HighlightComment> {
    public final Shape original;
    /** The markup with a colour changed elsewhere, or null. */
    public Shape updated;
    public final Object owner;
    public final TextSelectionController textSelector;

    public HighlightEditor(PDFView pdfView, HighlightRenderer renderer, Shape shape,
                           TextSelectionController textSelector, OverlayHost owner) {
        super(pdfView, renderer, shape, owner);
        this.original = shape;
        this.owner = owner;
        this.textSelector = textSelector;
        HighlightComment data = (HighlightComment) shape.annotation;
        textSelector.onSizeChanged(data.pageNo, data.startCharIndex, data.endCharIndex);
    }

    @Override
    public void close() {
        textSelector.onPageEvent(null);
    }

    @Override
    public void draw(Canvas canvas) {
        renderer.draw(canvas, updated != null ? updated : original);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void update(AnnotationData data) {
        updated = new RectListShape(data, ((RectListShape) original).rects);
        pdfView.invalidate();
    }

    @Override
    public void notifyChange() {
    }
}
