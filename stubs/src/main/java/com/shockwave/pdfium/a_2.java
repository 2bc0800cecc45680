// Stand-in for Pdfium's PdfDocument (named a_2 where the project calls it), which is not served for
// this JVM: an open document, held as an Apache PDFBox document, with its Meta record (c_2).
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;

public class a_2 {
    final PDDocument document;

    public a_2(PDDocument document) {
        this.document = document;
    }

    /** Document meta: a = title, b = page count, c..i = author, subject, keywords, creator, producer, creation and modification dates. */
    public static class c_2 {
        public final String a;
        public final int b;
        public final String c;
        public final String d;
        public final String e;
        public final String f;
        public final String g;
        public final String h;
        public final String i;

        public c_2(String title, String author, String subject, String keywords, String creator, String producer,
                   String creationDate, String modDate, int totalPage) {
            this.a = title;
            this.b = totalPage;
            this.c = author;
            this.d = subject;
            this.e = keywords;
            this.f = creator;
            this.g = producer;
            this.h = creationDate;
            this.i = modDate;
        }
    }
}
