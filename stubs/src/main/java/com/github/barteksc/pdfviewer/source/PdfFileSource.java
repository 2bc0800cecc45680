// Stand-in for the PDF view library's file source: the file a document is read from.
package com.github.barteksc.pdfviewer.source;

import android.os.ParcelFileDescriptor;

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
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            return core.newDocument(descriptor, password);
        } finally {
            descriptor.close();
        }
    }
}
