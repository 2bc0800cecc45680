// Stand-in for the reading-mode enum of the modified PDF view library (not served by Maven Central).
package com.github.barteksc.pdfviewer;

public enum ReadingMode {
    SINGLE_PAGE, VERTICAL_ORIENTATION, HORIZONTAL_ORIENTATION
}
