/*
 * Shape for a highlight made of one rect per text line. The bounds are the union of the line
 * rects, and a touch counts if it falls in a line rect or in the vertical gap between two
 * consecutive lines. updateAnnotation always returns null, so any change needs a new shape.
 */
package app.shape;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.List;

import annotation.AnnotationData;
import annotation.HighlightComment;

public class RectListShape extends Shape {
//  -------------------------------------------------
//  Parameters
//  -------------------------------------------------
    public final List<RectF> rects;

//  -------------------------------------------------
//  Constructors
//  -------------------------------------------------

    public RectListShape(@NonNull AnnotationData annotation,
                                @NonNull List<RectF> lineRect) {
        super(annotation);
        this.rects = lineRect;

        float minL = Float.MAX_VALUE;
        // The lowest float is negative MAX_VALUE, not MIN_VALUE. With an empty list the bounds
        // stay inverted and contain no point.
        float maxR = -Float.MAX_VALUE;
        float minT = Float.MAX_VALUE;
        float maxB = -Float.MAX_VALUE;

        for (RectF rect : lineRect) {
            if (rect.left < minL) {
                minL = rect.left;
            }
            if (rect.right > maxR) {
                maxR = rect.right;
            }
            if (rect.top < minT) {
                minT = rect.top;
            }
            if (rect.bottom > maxB) {
                maxB = rect.bottom;
            }
        }
        bounds.set(minL, minT, maxR, maxB);
    }

//  -------------------------------------------------

    @Override
    public Shape updateAnnotation(@NonNull AnnotationData annotation) {
        return null;
    }

    @Override
    public PointF getCenter() {
        return new PointF(bounds.centerX(), bounds.centerY());
    }

    @Override
    public boolean containsPoint(@NonNull PointF point) {
        // No line can match outside the union, so this cheap test skips both loops.
        if (!bounds.contains(point.x, point.y)) {
            return false;
        }

        for (RectF rect : rects) {
            if (rect.contains(point.x, point.y)) {
                return true;
            }
        }

        // check between 2 rect - nearly same position
        for (int i = 0; i < rects.size() - 1; i++) {
            RectF lastRect = rects.get(i);
            RectF newRect = rects.get(i + 1);

            float xIntersecMin = Math.max(lastRect.left, newRect.left);
            float xIntersecMax = Math.min(lastRect.right, newRect.right);

            // The gap test is inclusive and assumes the lines are ordered top to bottom. Example:
            // lines (0,0,100,10) and (20,12,80,22) overlap on x from 20 to 80, so point (50,11)
            // hits while (10,11) does not.
            if (point.x >= xIntersecMin && point.x <= xIntersecMax
                    && point.y >= lastRect.bottom && point.y <= newRect.top) {
                return true;
            }
        }
        return false;
    }

    public int getColor() {
        return ((HighlightComment) annotation).color;
    }

}
