/*
 * Shape for a text overlay annotation, holding the laid-out text lines with bounds given by the
 * caller. A touch is tested in the text's own frame by undoing its scale and rotation. A change of
 * text, size or position makes updateAnnotation return null so the lines are laid out again; other
 * changes reuse them.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.List;

import annotation.AnnotationData;
import annotation.TextData;
import pdf.annotation.render.TextOverlayRenderer;

public class SegmentShape extends Shape {
//  -------------------------------------------------
//  Parameters
//  -------------------------------------------------
    public final List<TextOverlayRenderer.TextLine> segments;


//  -------------------------------------------------
//  Constructors
//  -------------------------------------------------

    public SegmentShape(@NonNull AnnotationData annotation,
                               @NonNull List<TextOverlayRenderer.TextLine> segments,
                               @NonNull RectF bounds) {
        super(annotation, bounds);
        this.segments = segments;
    }

//  -------------------------------------------------

    @Override
    public Shape updateAnnotation(@NonNull AnnotationData annotation) {
        TextData oldData = (TextData) this.annotation;
        TextData newData = (TextData) annotation;

        // text or layout changed
        if (!oldData.text.equals(newData.text) || oldData.textSize != newData.textSize
                || oldData.x != newData.x || oldData.y != newData.y) {
            // Scale and angle are not compared, since they are applied only at touch time. The new
            // shape takes newData but shares the same segment list and RectF.
            return null;
        }
        // else there is nothing changed
        return new SegmentShape(newData, segments, bounds);
    }

    @Override
    public PointF getCenter() {
        return new PointF(bounds.centerX(), bounds.centerY());
    }

    @Override
    public boolean containsPoint(@NonNull PointF point) {
        TextData data = (TextData) annotation;

        // bounds holds the unscaled, unrotated box, so the point is mapped instead of the box.
        Matrix matrix = new Matrix();
        // The touch point is scaled by 1/scale and rotated by -rotation degrees about the bounds
        // centre, then tested against the unscaled bounds. Example: scale 2, centre (50,50) and no
        // rotation map (70,50) to (60,50).
        matrix.setScale(1 / data.scale, 1 / data.scale, bounds.centerX(), bounds.centerY());
        matrix.postRotate(-data.angle, bounds.centerX(), bounds.centerY());

        float[] buffer = new float[]{point.x, point.y};
        matrix.mapPoints(buffer);
        return bounds.contains(buffer[0], buffer[1]);
    }

}
