// Stand-in for the PDF view library's page listener: told the 0-based page in view whenever it changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
