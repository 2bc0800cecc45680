package style;

import model.AnnotationType;

/** The drawing tool: stroke colour and width (dp). */
public class DrawStyle extends CommentToolStyle {
    public final int lineWidth;

    public DrawStyle(int color, int lineWidth) {
        super(AnnotationType.DRAWING, color, 0f);
        this.lineWidth = lineWidth;
    }
}
