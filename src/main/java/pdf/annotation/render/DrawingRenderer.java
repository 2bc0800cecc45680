/*
 * Paints freehand drawing annotations by stroking the stored path with the annotation's colour and
 * width, translated to its left/top and scaled by its scaleX/scaleY. When selected, the path is
 * drawn as usual, then a thin border around the shape bounds and a round handle at each corner go
 * on top. The three paints are configured once in the constructor, and only their width or colour
 * changes per draw.
 */
package pdf.annotation.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.shape.PathShape;
import app.shape.Shape;
import annotation.DrawComment;
import model.AnnotationType;
import pdf.select.SelectionGeometry;

import com.github.barteksc.pdfviewer.PDFView;

public class DrawingRenderer extends AnnotationRenderer {

    public final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingRenderer(PDFView pdfView) {
        super(pdfView);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF1B74CB);
        handlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public boolean handles(AnnotationType type) {
        return type == AnnotationType.DRAWING;
    }

    @Override
    public void drawContent(Canvas canvas, Shape shape) {
        PathShape path = (PathShape) shape;
        DrawComment data = (DrawComment) shape.annotation;
        // The stored width is converted for this page and multiplied by zoom; the later
        // canvas.scale also scales the stroke, so a scaleX of 2 doubles its visible horizontal
        // thickness.
        float strokeWidth = SelectionGeometry.scaledSize(pdfView, data.pageNo, data.strokeWidth)
                * pdfView.getZoom();
        pathPaint.setStrokeWidth(strokeWidth);
        pathPaint.setColor(data.color);

        // Save and restore keep the translate and scale local to the path, so drawSelected draws
        // the border in the unscaled coordinates of shape.bounds.
        int state = canvas.save();
        canvas.translate(data.left, data.top);
        canvas.scale(data.scaleX, data.scaleY, 0f, 0f);
        canvas.drawPath(path.path, pathPaint);
        canvas.restoreToCount(state);
    }

    @Override
    public void drawSelected(Canvas canvas, Shape shape) {
        drawContent(canvas, shape);

        float lineWidth = SelectionGeometry.dpToScaledPx(pdfView, shape.annotation.pageNo, 1f)
                * pdfView.getZoom();
        borderPaint.setStrokeWidth(lineWidth);
        canvas.drawRect(shape.bounds, borderPaint);

        float radius = SelectionGeometry.dpToScaledPx(pdfView, shape.annotation.pageNo, 6f);
        float outlineWidth = SelectionGeometry.dpToScaledPx(pdfView, shape.annotation.pageNo, 1f);
        RectF bounds = shape.bounds;
        drawHandle(canvas, bounds.left, bounds.top, radius, outlineWidth);
        drawHandle(canvas, bounds.right, bounds.top, radius, outlineWidth);
        drawHandle(canvas, bounds.left, bounds.bottom, radius, outlineWidth);
        drawHandle(canvas, bounds.right, bounds.bottom, radius, outlineWidth);
    }

    public final void drawHandle(Canvas canvas, float x, float y, float radius, float width) {
        // Two concentric circles form a ring: with radius 6 and width 1 (scaled px), the coloured
        // disc shows as a 1-px outline around a white disc of radius 5.
        handlePaint.setColor(0xFF1B74CB);
        canvas.drawCircle(x, y, radius, handlePaint);

        handlePaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius - width, handlePaint);
    }
}
