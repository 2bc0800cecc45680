/*
 * Holder for this module's style resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$style {
}
