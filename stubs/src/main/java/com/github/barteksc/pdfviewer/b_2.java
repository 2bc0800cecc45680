// Stand-in for the PDF view library's PdfFile (named b_2 where the project calls it): the open
// document with its pages laid out for the view, one after another along the scroll axis, each scaled
// to the view (d, c = the engine and the document, e = page count).
package com.github.barteksc.pdfviewer;

import android.graphics.RectF;

import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.SizeF;

public class b_2 {
    public final PdfiumCore d;
    public final com.shockwave.pdfium.a_2 c;
    public final int e;
    /** The laid-out document; t.b is its size at zoom 1. */
    public final Area t = new Area();
    final boolean vertical;
    final float spacing;
    private final SizeF[] originalSizes;
    private final SizeF[] sizes;
    private final float[] offsets;
    private float maxWidth;
    private float maxHeight;

    /** A page's size in points: b() = width, a() = height. */
    public static class a_2 {
        private final float width;
        private final float height;

        a_2(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float b() {
            return width;
        }

        public float a() {
            return height;
        }
    }

    public static class Area {
        public final RectF b = new RectF();
    }

    /**
     * Lays the pages out for a view of viewWidth x viewHeight: in VERTICAL_ORIENTATION each page fills
     * the width, in HORIZONTAL_ORIENTATION the height, and in SINGLE_PAGE (or with fitContent) each
     * page fits whole in the view. spacing (pixels) separates the pages.
     */
    b_2(PdfiumCore core, com.shockwave.pdfium.a_2 document, c_2 mode, boolean fitContent, float spacing,
        int viewWidth, int viewHeight) {
        this.d = core;
        this.c = document;
        this.e = core.getPageCount(document);
        this.vertical = mode == c_2.VERTICAL_ORIENTATION;
        this.spacing = spacing;
        originalSizes = new SizeF[e];
        sizes = new SizeF[e];
        offsets = new float[e];
        float length = 0;
        for (int page = 0; page < e; page++) {
            SizeF size = core.getPageSize(document, page);
            originalSizes[page] = size;
            float byWidth = viewWidth / size.getWidth();
            float byHeight = viewHeight / size.getHeight();
            float scale;
            if (fitContent || mode == c_2.SINGLE_PAGE) {
                scale = Math.min(byWidth, byHeight);
            } else {
                scale = vertical ? byWidth : byHeight;
            }
            sizes[page] = new SizeF(size.getWidth() * scale, size.getHeight() * scale);
            maxWidth = Math.max(maxWidth, sizes[page].getWidth());
            maxHeight = Math.max(maxHeight, sizes[page].getHeight());
            offsets[page] = length;
            length += (vertical ? sizes[page].getHeight() : sizes[page].getWidth()) + spacing;
        }
        length = Math.max(0, length - spacing);
        if (vertical) {
            t.b.set(0, 0, maxWidth, length);
        } else {
            t.b.set(0, 0, length, maxHeight);
        }
    }

    /** The widest page's width in the view at zoom 1. */
    public float d() {
        return maxWidth;
    }

    /** The tallest page's height in the view at zoom 1. */
    public float c() {
        return maxHeight;
    }

    /** The page's own size in points, or null for no such page. */
    public a_2 e(int page) {
        if (page < 0 || page >= e) {
            return null;
        }
        return new a_2(originalSizes[page].getWidth(), originalSizes[page].getHeight());
    }

    /** The page's size in the view at zoom 1. */
    public SizeF i(int page) {
        return sizes[page];
    }

    /** Where the page starts along the scroll axis, at this zoom. */
    public float h(int page, float zoom) {
        return offsets[page] * zoom;
    }

    /** The page at this distance along the scroll axis, at this zoom. */
    public int f(float offset, float zoom) {
        int found = 0;
        for (int page = 0; page < e; page++) {
            if (offsets[page] * zoom <= offset) {
                found = page;
            } else {
                break;
            }
        }
        return found;
    }

    /** The document's length along the scroll axis, at this zoom. */
    float length(float zoom) {
        return (vertical ? t.b.height() : t.b.width()) * zoom;
    }

    void close() {
        d.closeDocument(c);
    }
}
