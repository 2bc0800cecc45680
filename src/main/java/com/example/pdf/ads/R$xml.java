/*
 * Holder for this module's XML resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$xml {
}
