/*
 * Holder for this module's font resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$font {
}
