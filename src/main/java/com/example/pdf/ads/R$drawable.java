/*
 * Holder for this module's drawable resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$drawable {
}
