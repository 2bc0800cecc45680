// Stand-in for the PDF view library's reading mode (named c_2 where the project calls it): how the
// pages are laid out, one at a time or in a vertical or horizontal strip.
package com.github.barteksc.pdfviewer;

public enum c_2 {
    SINGLE_PAGE,
    VERTICAL_ORIENTATION,
    HORIZONTAL_ORIENTATION
}
