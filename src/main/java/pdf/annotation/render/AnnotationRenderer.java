/*
 * Base for per-type annotation painters. A subclass says through handles which annotation types it
 * paints and supplies separate normal and selected drawing, and drawClipped wraps either call in
 * the page transform and page clip. The shared matrix and clipBounds are refilled on every call,
 * so concurrent calls on one instance would overwrite each other's values. The canvas is saved
 * before and restored after, so transform and clip never leak to the caller.
 */
package pdf.annotation.render;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.shape.Shape;
import model.AnnotationType;
import pdfutils.PdfCoordinates;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class AnnotationRenderer {

    public final PDFView pdfView;
    public final RectF clipBounds = new RectF();
    public final Matrix matrix = new Matrix();

    public AnnotationRenderer(PDFView pdfView) {
        this.pdfView = pdfView;
        this.pdfView.getPdfFile();
    }

    public abstract boolean handles(AnnotationType type);

    public void draw(Canvas canvas, Shape shape) {
        drawClipped(canvas, shape, false);
    }

    public abstract void drawContent(Canvas canvas, Shape shape);

    public abstract void drawSelected(Canvas canvas, Shape shape);

    // Maps the canvas onto the annotation's page and clips drawing to that page.
    public final void drawClipped(Canvas canvas, Shape shape, boolean selected) {
        PdfCoordinates.fillPageMatrix(pdfView, matrix, shape.annotation.pageNo);
        PdfCoordinates.setPageBounds(pdfView, clipBounds, shape.annotation.pageNo);

        int state = canvas.save();

        canvas.concat(matrix);
        canvas.clipRect(clipBounds);

        if (selected) {
            drawSelected(canvas, shape);
        } else {
            drawContent(canvas, shape);
        }

        canvas.restoreToCount(state);
    }
}
