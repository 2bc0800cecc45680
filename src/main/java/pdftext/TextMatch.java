package pdftext;

/** A match in a page's text, from start to end (both included). */
public class TextMatch {
    public final PageText pageText;
    public final int start;
    public final int end;

    public TextMatch(PageText pageText, int start, int end) {
        this.pageText = pageText;
        this.start = start;
        this.end = end;
    }

    public int length() {
        return end - start + 1;
    }
}
