package markup;

import pagetext.PageSelection;

/** Hears what the text selection on the PDF view is used for. */
public interface PdfViewListener {
    void onTextSelected(MarkupAction action, PageSelection selection);
}
