/*
 * Records a finger stroke into a Path that also keeps its points, and draws it as a live preview.
 * onDown starts a subpath, while onMove and onUp extend it, and each one invalidates the view so
 * draw repaints it. reset2 moves the stroke so its bounds start at the origin, encodes it as a
 * move/line string and passes a DrawComment to the document holder. The stroke color and width
 * come from the base class's loadListener, read as a DrawStyle.
 */
package com.github.barteksc.pdfviewer.comment.preview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import com.github.barteksc.pdfviewer.PDFView;

import pdfdoc.PdfDocumentHolder;


import annotation.DrawComment;

import pdf.PdfTouchHandler;

import pdf.select.SelectionGeometry;

import style.CommentToolStyle;
import style.DrawStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CMDrawPreviewHelper extends PdfTouchHandler {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RecordingPath recordedPath = new RecordingPath();

    // region Drawing Helpers

    @Override
    public void reset2() {
        // Trim white space
        RectF bounds = new RectF();
        // Bounds give the stroke's top-left corner. Shifting by the negative corner stores the
        // path relative to it, while the corner itself goes into the comment. For example,
        // M(100,200) L(150,260) becomes "M0,0L50,60" with top 200 and left 100.
        recordedPath.computeBounds(bounds, false);
        recordedPath.offset(-bounds.left, -bounds.top);

        // Generate string from path
        StringBuilder pathBuilder = new StringBuilder();

        for (PointF p : recordedPath.points) {
            String s = "";
            if (p instanceof LinePoint) {
                // %.0f rounds each coordinate to a whole number, so 12.4 becomes 12 and 7.6
                // becomes 8. The fixed locale keeps the digits plain ASCII whatever the device
                // locale is.
                s = String.format(Locale.ENGLISH, "L%.0f,%.0f", p.x, p.y);
            } else if (p instanceof MovePoint) {
                s = String.format(Locale.ENGLISH, "M%.0f,%.0f", p.x, p.y);
            }
            pathBuilder.append(s);
        }

        String pathValues = pathBuilder.toString();
        // An empty path yields an empty string, and then no comment is created.
        if (!TextUtils.isEmpty(pathValues)) {
            DrawStyle ts = (DrawStyle)loadListener;
            DrawComment comment = new DrawComment(
        System.currentTimeMillis(),
        pageIndex,
                pathValues,
        ts.color,
        ts.lineWidth,
        bounds.top,
        bounds.left,
        1f, 1f
            );
            ((PdfDocumentHolder) eventListener).onAnnotationAdded(comment);
        }
    }

    // endregion

    public CMDrawPreviewHelper(PDFView context, CommentToolStyle style, PdfDocumentHolder eventListener) {
        super(context, style, eventListener);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        final DrawStyle drawStyle = (DrawStyle) loadListener;
        // The style's width is scaled for the page and then multiplied by the current zoom, so the
        // preview stroke grows and shrinks with the page.
        float scaledLineThickness = SelectionGeometry.scaledSize((PDFView)context, pageIndex, drawStyle.lineWidth);
        float lineThickness = ((PDFView)context).getZoom() * scaledLineThickness;
        paint.setStrokeWidth(lineThickness);
        paint.setColor(drawStyle.color);
        canvas.drawPath(recordedPath, paint);
    }

    @Override
    public boolean onDown(int pageIndex, PointF point) {
        recordedPath.moveTo(point.x, point.y);
        ((PDFView)context).invalidate();
        // The point is recorded whatever the result. True is returned only when the touch falls on
        // a page, which means a non-negative index.
        return pageIndex >= 0;
    }

    @Override
    public boolean onMove(int pageIndex, PointF point) {
        recordedPath.lineTo(point.x, point.y);
        ((PDFView)context).invalidate();
        return pageIndex >= 0;
    }

    @Override
    public boolean onUp(int pageIndex, PointF point) {
        recordedPath.lineTo(point.x, point.y);
        ((PDFView)context).invalidate();
        return pageIndex >= 0;
    }

    // Path that also records its move and line points
    public static class RecordingPath extends Path {

        /**
         * The subclass of each entry tags it as a move or a line, which is how reset2 picks
         * between 'M' and 'L'.
         */
        public final List<PointF> points = new ArrayList<>();

        @Override
        public void lineTo(float x, float y) {
            super.lineTo(x, y);
            points.add(new LinePoint(x, y));
        }

        @Override
        public void moveTo(float x, float y) {
            super.moveTo(x, y);
            points.add(new MovePoint(x, y));
        }

        @Override
        public void offset(float dx, float dy) {
            // The recorded points are shifted along with the path, so the encoded string matches
            // the moved path.
            super.offset(dx, dy);
            for (PointF p: points) {
                p.offset(dx, dy);
            }
        }

        @Override
        public void reset() {
            super.reset();
            points.clear();
        }
    }

    public static class LinePoint extends PointF {
        public LinePoint(float x, float y) {
            super(x, y);
        }
    }

    public static class MovePoint extends PointF {
        public MovePoint(float x, float y) {
            super(x, y);
        }
    }
}
