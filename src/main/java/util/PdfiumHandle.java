package util;

/** The engine and one of its open documents, held together for a worker thread. */
public class PdfiumHandle {
    public final Object pdfiumCore;
    public final Object pdfDocument;

    public PdfiumHandle(Object pdfiumCore, Object pdfDocument) {
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
    }
}
