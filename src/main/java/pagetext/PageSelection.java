package pagetext;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** Text of one page, or a selection of it: its characters and the lines they form. */
public class PageSelection {
    public final int pageIndex;
    public final List<TextChar> chars;
    public final List<PageElement> elements;

    public PageSelection(int pageIndex, List<TextChar> chars, List<PageElement> elements) {
        this.pageIndex = pageIndex;
        this.chars = chars;
        this.elements = elements;
    }

    public PageElement firstElement() {
        return elements.get(0);
    }

    public PageElement lastElement() {
        return elements.get(elements.size() - 1);
    }

    /** The characters in order, each line ending with its own line break. */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (TextChar ch : chars) {
            text.append(ch.character);
        }
        return text.toString().replace("\r", "\n").trim();
    }

    /** One box per line. */
    public List<RectF> getRects() {
        List<RectF> rects = new ArrayList<>();
        for (PageElement element : elements) {
            rects.add(new RectF(element.bounds));
        }
        return rects;
    }

    /** The box around all lines. */
    public RectF getBounds() {
        RectF bounds = new RectF(firstElement().bounds);
        for (PageElement element : elements) {
            bounds.union(element.bounds);
        }
        return bounds;
    }
}
