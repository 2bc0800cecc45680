package app.pdf.annotation;

/** Marks the PDF view's touch and draw layer for comments. */
public interface TouchListener {
}
