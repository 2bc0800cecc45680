package pagetext;

import android.graphics.RectF;

import java.util.List;

/** A line (or part of one) of a page's text: its characters in order and the box around them. */
public class PageElement {
    public final List<TextChar> chars;
    public final RectF bounds;

    public PageElement(List<TextChar> chars, RectF bounds) {
        this.chars = chars;
        this.bounds = bounds;
    }

    public int startIndex() {
        return chars.get(0).index;
    }

    public int endIndex() {
        return chars.get(chars.size() - 1).index;
    }
}
