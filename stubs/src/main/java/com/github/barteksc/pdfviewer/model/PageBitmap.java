// Stand-in for the PDF view library's rendered page part: a page, the part of it drawn (fractions of
// the page, 0..1) and the bitmap it was drawn into.
package com.github.barteksc.pdfviewer.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class PageBitmap {
    public final int page;
    public final RectF bounds;
    public final Bitmap bitmap;

    public PageBitmap(int page, RectF bounds, Bitmap bitmap) {
        this.page = page;
        this.bounds = bounds;
        this.bitmap = bitmap;
    }
}
