package pdfdoc;

import annotation.AnnotationData;

/** The owner of a comment tool: it takes the comments the tool makes. */
public interface PdfDocumentHolder {
    void onAnnotationAdded(AnnotationData comment);
}
