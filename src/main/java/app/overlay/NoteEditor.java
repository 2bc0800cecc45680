/*
 * Shows a selected note through NoteRenderer. It draws the shape as selected until update swaps in
 * a rebuilt one.
 */
package app.overlay;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;

import annotation.AnnotationData;
import annotation.NoteData;
import app.shape.PointShape;
import app.shape.Shape;
import pdf.annotation.render.NoteRenderer;

/** A selected note: drawn large and outlined; its text is edited in the comment sheet. */
public class NoteEditor extends AnnotationEditor<NoteRenderer, PointShape, NoteData> {

    public NoteEditor(PDFView pdfView, NoteRenderer renderer, Shape shape, OverlayHost host) {
        super(pdfView, renderer, shape, host);
    }

    @Override
    public void draw(Canvas canvas) {
        // shape is null until the first update, so defaultShape is drawn until then.
        renderer.drawClipped(canvas, shape == null ? defaultShape : shape, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are never consumed here.
        return false;
    }

    @Override
    public void update(AnnotationData data) {
        // The new shape keeps the original bounds, so a changed colour or text never moves the
        // note; invalidate makes the view redraw it.
        shape = new PointShape(data, defaultShape.bounds);
        pdfView.invalidate();
    }

    @Override
    public void notifyChange() {
    }
}
