// Stand-in for Pdfium's SizeF (com.shockwave.pdfium.util), which is not served for this JVM: a width
// and height pair, as the project's code reads it.
package com.shockwave.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
