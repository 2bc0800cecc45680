package app.shape;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import annotation.AnnotationData;

/**
 * Equality and hashCode use only the annotation. Two shapes for the same annotation are equal even
 * when their bounds differ.
 */
public abstract class Shape {

    public final AnnotationData annotation;

    /**
     * Annotation bound data on PDF page
     */
    public final RectF bounds;

//  -------------------------------------------------
//  Constructors
//  -------------------------------------------------

    public Shape(@NonNull AnnotationData annotation) {
        this.annotation = annotation;
        // Starts with empty bounds, which the subclass must fill in its constructor.
        this.bounds = new RectF();
    }

    public Shape(@NonNull AnnotationData annotation, @NonNull RectF rect) {
        this.annotation = annotation;
        // The rect is stored by reference. Shapes built from the same rect share and mutate one
        // instance.
        this.bounds = rect;
    }

//  -------------------------------------------------

    /**
     * Creates a {@link Shape} for the updated {@link AnnotationData}, reusing the
     * current bounds where possible
     *
     * @param annotation new annotation data
     * @return the new {@link Shape}, or null if it cannot be derived from this one
     */
    @Nullable
    public abstract Shape updateAnnotation(@NonNull AnnotationData annotation);

    public abstract PointF getCenter();

    /**
     * Default hit test uses the bounding box. Subclasses narrow it.
     */
    public boolean containsPoint(@NonNull PointF point) {
        return bounds.contains(point.x, point.y);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shape)) {
            return false;
        }
        Shape otherShape = (Shape) obj;
        return annotation.equals(otherShape.annotation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(annotation);
    }
}
