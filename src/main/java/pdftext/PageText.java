package pdftext;

import android.graphics.RectF;

/** A page's text with four values (left, top, right, bottom) per character, as the engine gives them. */
public class PageText {
    public final String text;
    public final float[] charRects;
    public final int charCount;
    public final int pageIndex;

    public PageText(String text, float[] charRects, int pageIndex) {
        this.text = text;
        this.charRects = charRects;
        this.charCount = Math.min(text.length(), charRects.length / 4);
        this.pageIndex = pageIndex;
    }

    public void getCharRect(int index, RectF out) {
        out.set(charRects[index * 4], charRects[index * 4 + 1], charRects[index * 4 + 2], charRects[index * 4 + 3]);
    }
}
