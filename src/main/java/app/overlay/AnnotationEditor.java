package app.overlay;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;

import annotation.AnnotationData;
import app.shape.Shape;
import pdf.annotation.render.AnnotationRenderer;

/**
 * Editor of the selected comment: draws it selected, takes the touches on it and, when closed,
 * reports the edited comment. shape stays null until the first edit; defaultShape is the shape
 * as selected.
 */
public abstract class AnnotationEditor<R extends AnnotationRenderer, S extends Shape, D extends AnnotationData> {
    public final PDFView pdfView;
    public final AnnotationRenderer renderer;
    public final Shape defaultShape;
    public Shape shape;
    public final OverlayHost host;

    public AnnotationEditor(PDFView pdfView, AnnotationRenderer renderer, Shape defaultShape, OverlayHost host) {
        this.pdfView = pdfView;
        this.renderer = renderer;
        this.defaultShape = defaultShape;
        this.host = host;
    }

    /** Ends the editing; the edit so far is reported. */
    public void close() {
        notifyChange();
    }

    public abstract void draw(Canvas canvas);

    public abstract boolean onTouchEvent(MotionEvent event);

    /** Takes a change made elsewhere (colour, width, text) to the comment being edited. */
    public abstract void update(AnnotationData data);

    public abstract void notifyChange();
}
