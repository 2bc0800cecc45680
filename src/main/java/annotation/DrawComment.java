/*
 * A drawing comment: the stroke's path, colour and width, and where and how large it sits on its
 * page. Equality and hashing add all of these to the base id, kind and page, so two strokes differ
 * if any field differs.
 */
package annotation;

import java.util.Objects;

import model.AnnotationType;

/**
 * A freehand stroke: SVG path data starting at 0,0, placed at left/top on the page and scaled
 * from there.
 */
public class DrawComment extends AnnotationData {
    public final String path;
    public final int color;
    public final int strokeWidth;
    public final float top;
    public final float left;
    public final float scaleX;
    public final float scaleY;

    public DrawComment(long id, int pageNo, String path, int color, int strokeWidth, float top,
                       float left, float scaleX, float scaleY) {
        super(id, AnnotationType.DRAWING, pageNo);
        this.path = path;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.top = top;
        this.left = left;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public boolean equals(Object o) {
        // super.equals already rejects any other class, so the cast below always succeeds.
        if (!super.equals(o)) return false;
        DrawComment that = (DrawComment) o;
        // Float fields are compared exactly with ==, so positions that differ only by rounding
        // count as different strokes.
        return color == that.color && strokeWidth == that.strokeWidth && top == that.top
                && left == that.left && scaleX == that.scaleX && scaleY == that.scaleY
                && Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), path, color, strokeWidth, top, left, scaleX, scaleY);
    }
}
