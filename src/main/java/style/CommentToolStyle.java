package style;

import model.AnnotationType;

/** The comment tool in use: the kind of comment it makes and its colour (alpha included) and text size. */
public class CommentToolStyle {
    public final AnnotationType type;
    public final int color;
    public final float textSize;

    public CommentToolStyle(AnnotationType type, int color, float textSize) {
        this.type = type;
        this.color = color;
        this.textSize = textSize;
    }
}
