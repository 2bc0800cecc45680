package pagetext;

import android.graphics.RectF;

/** One character of a page's text: its index in the page text and its box in page points. */
public class TextChar {
    public final int index;
    public final char character;
    public final RectF bounds;

    public TextChar(int index, char character, RectF bounds) {
        this.index = index;
        this.character = character;
        this.bounds = bounds;
    }
}
