/*
 * A text markup comment. The kind passed in chooses highlight, strike-through or underline, and
 * the character range with its text and colour says what is marked. Equality and hashing add these
 * fields to the base id, kind and page.
 */
package annotation;

import java.util.Objects;

import model.AnnotationType;

/** Highlight, strike-through or underline over the page text from one character index to another. */
public class HighlightComment extends AnnotationData {
    public final String text;
    public final int color;
    public final int startCharIndex;
    public final int endCharIndex;

    public HighlightComment(long id, AnnotationType commentType, int pageNo, String text, int color,
                            int startCharIndex, int endCharIndex) {
        super(id, commentType, pageNo);
        this.text = text;
        this.color = color;
        this.startCharIndex = startCharIndex;
        this.endCharIndex = endCharIndex;
    }

    @Override
    public boolean equals(Object o) {
        // super.equals returns false for any other class, so this cast always succeeds.
        if (!super.equals(o)) return false;
        HighlightComment that = (HighlightComment) o;
        return color == that.color && startCharIndex == that.startCharIndex
                && endCharIndex == that.endCharIndex && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), text, color, startCharIndex, endCharIndex);
    }
}
