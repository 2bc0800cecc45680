/*
 * A note comment pinned at a point on a page, with its text. Equality and hashing add the point
 * and the text to the base id, kind and page. Notes rank highest, so they come first on a page.
 */
package annotation;

import java.util.Objects;

import model.AnnotationType;

/** A note pinned at x,y of the page. */
public class NoteData extends AnnotationData {
    public final float x;
    public final float y;
    public final String text;

    public NoteData(long id, int pageNo, float x, float y, String text) {
        super(id, AnnotationType.NOTE, pageNo);
        this.x = x;
        this.y = y;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        NoteData that = (NoteData) o;
        return x == that.x && y == that.y && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), x, y, text);
    }
}
