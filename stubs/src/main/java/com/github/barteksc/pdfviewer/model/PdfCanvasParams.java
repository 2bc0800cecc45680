// Stand-in for the PDF view library's draw parameters handed to the layers drawn over the pages:
// the page parts drawn in this pass.
package com.github.barteksc.pdfviewer.model;

import java.util.List;

public class PdfCanvasParams {
    private final List<PageBitmap> parts;

    public PdfCanvasParams(List<PageBitmap> parts) {
        this.parts = parts;
    }

    public List<PageBitmap> getParts() {
        return parts;
    }
}
