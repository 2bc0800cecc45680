/*
 * Holds one view ID constant, under the name shown, for this module.
 */
package com.example.pdf.ads;

public final class R$id {

    public static final int mintegral = 2131362483;
}
