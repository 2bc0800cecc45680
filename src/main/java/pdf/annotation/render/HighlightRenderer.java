/*
 * Paints highlight, strike-through and underline annotations from the list of rectangles held by
 * the shape. drawContent dispatches on the annotation's commentType ordinal, and each mode walks
 * every rectangle. All modes reuse one Paint and one scratch RectF, so colour and transfer mode
 * are reset for each rectangle rather than carried over from a previous mode. Sizes start in dp,
 * are converted for the annotation's page and are then multiplied by zoom.
 */
package pdf.annotation.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;

import app.shape.RectListShape;
import app.shape.Shape;
import model.AnnotationType;
import pdf.select.SelectionGeometry;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.List;

public class HighlightRenderer extends AnnotationRenderer {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public final Xfermode darkenMode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
    public final Xfermode lightenMode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);

    public HighlightRenderer(PDFView pdfView) {
        super(pdfView);
    }

    @Override
    public boolean handles(AnnotationType type) {
        return type == AnnotationType.HIGHLIGHT
                || type == AnnotationType.STRIKE_THROUGH
                || type == AnnotationType.UNDERLINE;
    }

    @Override
    public void drawContent(Canvas canvas, Shape shape) {
        RectListShape rectList = (RectListShape) shape;
        // Ordinal 0 highlights, 1 strikes through, 2 underlines.
        switch (rectList.annotation.commentType.ordinal()) {
            // An ordinal outside 0 to 2 matches no case, so nothing is drawn.
            case 0:
                drawHighlight(canvas, rectList);
                break;
            case 1:
                drawStrikeThrough(canvas, rectList);
                break;
            case 2:
                drawUnderLine(canvas, rectList);
                break;
        }
    }

    @Override
    public void drawSelected(Canvas canvas, Shape shape) {
    }

    private void drawUnderLine(Canvas canvas, RectListShape rectListShape) {
        float lineWidth = getScaledLineWidth(rectListShape);
        final List<RectF> rects = rectListShape.rects;
        for (RectF rect : rects) {
            // The underline is a band lineWidth tall whose bottom edge sits on the rectangle's
            // bottom; bottom 120 with width 2 gives 118 to 120.
            this.rect.set(rect.left, rect.bottom - lineWidth, rect.right, rect.bottom);
            paint.setColor(rectListShape.getColor());
            // The xfermode must be cleared because drawHighlight leaves a blend mode set on the
            // shared paint.
            paint.setXfermode(null);
            canvas.drawRect(this.rect, paint);
        }
    }

    private void drawStrikeThrough(Canvas canvas, RectListShape rectListShape) {
        float lineWidth = getScaledLineWidth(rectListShape);
        final List<RectF> rects = rectListShape.rects;
        for (RectF rect : rects) {
            // The strike-through is a band centred on the rectangle's middle; centerY 50 with
            // width 2 gives 49 to 51.
            this.rect.set(rect.left, rect.centerY() - lineWidth / 2f,
                    rect.right, rect.centerY() + lineWidth / 2f);
            paint.setColor(rectListShape.getColor());
            paint.setXfermode(null);
            canvas.drawRect(this.rect, paint);
        }
    }

    private void drawHighlight(Canvas canvas, RectListShape rectListShape) {
        float zoom = pdfView.getZoom();
        float padding = SelectionGeometry.dpToScaledPx(pdfView, rectListShape.annotation.pageNo, 2f)
                * zoom;
        float outlineOffset = SelectionGeometry.dpToScaledPx(pdfView, rectListShape.annotation.pageNo,
                1f) * zoom;
        float radius = SelectionGeometry.dpToScaledPx(pdfView, rectListShape.annotation.pageNo, 2f)
                * zoom;

        final List<RectF> rects = rectListShape.rects;
        for (RectF rect : rects) {
            // Each rectangle grows by padding on the left and right and by outlineOffset on the
            // top and bottom; with padding 4 and offset 2, a 100x20 rectangle becomes 108x24 and
            // is drawn with rounded corners.
            this.rect.set(
                    rect.left - padding,
                    rect.top - outlineOffset,
                    rect.right + padding,
                    rect.bottom + outlineOffset);
            paint.setColor(rectListShape.getColor());
            // A blend mode replaces plain drawing: DARKEN keeps the darker of the paint and page
            // pixel per channel, so dark text under the colour stays dark, and LIGHTEN keeps the
            // lighter; the view's h0 flag selects LIGHTEN.
            paint.setXfermode(pdfView.h0
                    ? lightenMode
                    : darkenMode);
            canvas.drawRoundRect(this.rect, radius, radius, paint);
        }
    }

    /**
     * Shared by underline and strike-through: one dp converted for the page, times zoom, so the
     * line thickens as the view zooms in.
     */
    public final float getScaledLineWidth(RectListShape rectListShape) {
        return SelectionGeometry.dpToScaledPx(pdfView, rectListShape.annotation.pageNo, 1f)
                * pdfView.getZoom();
    }
}
