/*
 * Shape for a point note annotation whose bounds are given by the caller. Moving the note to a new
 * x or y makes updateAnnotation return null, so the caller must build a fresh shape; any other
 * change keeps the same bounds object.
 */
package app.shape;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import annotation.AnnotationData;
import annotation.NoteData;

public class PointShape extends Shape {
//  -------------------------------------------------
//  Constructors
//  -------------------------------------------------

    public PointShape(@NonNull AnnotationData annotation,
                         @NonNull RectF rect) {
        super(annotation, rect);
    }

//  -------------------------------------------------

    @Override
    public Shape updateAnnotation(@NonNull AnnotationData annotation) {
        NoteData oldData = (NoteData) this.annotation;
        NoteData newData = (NoteData) annotation;

        if (oldData.x != newData.x || oldData.y != newData.y) {
            return null;
        }
        return new PointShape(annotation, bounds);
    }

    @Override
    public PointF getCenter() {
        NoteData data = (NoteData) annotation;
        // The centre is the note's stored point, not the middle of bounds.
        return new PointF(data.x, data.y);
    }

}
