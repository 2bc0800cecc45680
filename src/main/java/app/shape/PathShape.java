/*
 * Gives a freehand drawing annotation a shape for hit-testing and centering. The stored path data
 * is parsed into a Path, and its bounds are moved to the annotation's left and top and then scaled
 * from that corner. Updates reuse the parsed Path when only position or scale change, and rebuild
 * everything when the path data changes.
 */
package app.shape;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.core.graphics.PathParser;

import annotation.AnnotationData;
import annotation.DrawComment;

public class PathShape extends Shape {
//  -------------------------------------------------
//  Parameters
//  -------------------------------------------------
    public Path path;

//  -------------------------------------------------
//  Constructors
//  -------------------------------------------------

    public PathShape(@NonNull AnnotationData annotation) {
        super(annotation);
        DrawComment data = (DrawComment) annotation;

        // get shape
        path = PathParser.createPathFromPathData(data.path);
        // Only bounds are moved and scaled; the Path keeps its parsed coordinates.
        path.computeBounds(bounds, false);
        bounds.offset(data.left, data.top);

        // scale
        float scaledRight = bounds.left + (bounds.width() * data.scaleX);
        float scaledBottom = bounds.top + (bounds.height() * data.scaleY);
        // Example: parsed bounds (0,0,10,20) with left 5, top 5, scaleX 2 and scaleY 1 become
        // (5,5,15,25) and then (5,5,25,25).
        bounds.set(bounds.left, bounds.top, scaledRight, scaledBottom);
    }

    public PathShape(@NonNull AnnotationData annotation,
                                @NonNull Path rawPath,
                                @NonNull RectF bounds) {
        super(annotation, bounds);
        this.path = rawPath;
    }

//  -------------------------------------------------

    @Override
    public Shape updateAnnotation(@NonNull AnnotationData annotation) {
        DrawComment oldData = (DrawComment) this.annotation;
        DrawComment newData = (DrawComment) annotation;

        if (!oldData.path.equals(newData.path)) {
            return new PathShape(annotation);
        }

        // position or scale changed
        if (oldData.left != newData.left || oldData.top != newData.top
                || oldData.scaleX != newData.scaleX || oldData.scaleY != newData.scaleY) {
            // update rect - UNSCALE
            float newWidth = bounds.width() / oldData.scaleX;
            float newHeight = bounds.height() / oldData.scaleY;
            // This undoes the old transform. Dividing by the old scales restores the unscaled
            // size, and the offset restores the path's own position. With the bounds above and a
            // new left 10, top 0 and scale 1, the rect becomes (0,0,10,20) and then (10,0,20,20).
            RectF normalRect = new RectF(0, 0, newWidth, newHeight);
            normalRect.offset(bounds.left - oldData.left, bounds.top - oldData.top);

            // SCALE and MOVE
            normalRect.offset(newData.left, newData.top);
            float scaledRight = normalRect.left + (normalRect.width() * newData.scaleX);
            float scaledBottom = normalRect.top + (normalRect.height() * newData.scaleY);
            normalRect.set(normalRect.left, normalRect.top, scaledRight, scaledBottom);

            return new PathShape(annotation, path, normalRect);
        }
        // Unchanged geometry passes the same Path and RectF objects to the new shape, so the old
        // and new shapes share them.
        return new PathShape(annotation, path, bounds);
    }

    @Override
    public PointF getCenter() {
        return new PointF(bounds.centerX(), bounds.centerY());
    }

}
