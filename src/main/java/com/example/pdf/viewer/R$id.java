/*
 * Resource id class declaring a single view id constant.
 */
package com.example.pdf.viewer;

public final class R$id {
    public static final int mintegral = 2131362483;
}
