package markup;

import app.shape.Shape;
import pagetext.PageSelection;

/** Hears what the text selection on the PDF view is used for. */
public interface PdfViewListener {
    void onTextSelected(MarkupAction action, PageSelection selection);

    /** A comment's shape was changed on the page. */
    default void onItemSelected(Shape shape) {
    }
}
