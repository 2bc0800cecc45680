package document;

import java.util.List;

/**
 * One entry of a document's outline: its title, its 0-based page and the entries under it.
 */
public final class PdfOutline {
    public final String title;
    public final int pageNo;
    public final List<PdfOutline> children;

    public PdfOutline(String title, int pageNo, List<PdfOutline> children) {
        this.title = title;
        this.pageNo = pageNo;
        this.children = children;
    }
}
