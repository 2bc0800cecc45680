// Stand-in for the PDF view library's file source: the file a document is read from.
package com.github.barteksc.pdfviewer.source;

import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.a_2;

import java.io.File;
import java.io.IOException;

public class PdfFileSource {
    private final File file;

    public PdfFileSource(File file) {
        this.file = file;
    }

    public a_2 createDocument(PdfiumCore core, String password) throws IOException {
        return core.newDocument(file, password);
    }
}
