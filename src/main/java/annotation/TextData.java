/*
 * A free-text comment: its text, centre point, size, colour, scale and rotation angle on a page.
 * Equality and hashing cover all of these on top of the base id, kind and page, so changing any
 * one of them gives an unequal object.
 */
package annotation;

import java.util.Objects;

import model.AnnotationType;

/** Free text centred on x,y of the page, scaled and turned by angle degrees about its centre. */
public class TextData extends AnnotationData {
    public final String text;
    public final float x;
    public final float y;
    public final float textSize;
    public final int color;
    public final float scale;
    public final float angle;

    public TextData(long id, int pageNo, String text, float x, float y, float textSize, int color,
                    float scale, float angle) {
        super(id, AnnotationType.TEXT_OVERLAY, pageNo);
        this.text = text;
        this.x = x;
        this.y = y;
        this.textSize = textSize;
        this.color = color;
        this.scale = scale;
        this.angle = angle;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // super.equals returns false for any other class, so this cast always succeeds; the float
        // fields are compared exactly with ==.
        TextData that = (TextData) o;
        return x == that.x && y == that.y && textSize == that.textSize && color == that.color
                && scale == that.scale && angle == that.angle && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), text, x, y, textSize, color, scale, angle);
    }
}
