/*
 * Holder for this module's color resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$color {
}
