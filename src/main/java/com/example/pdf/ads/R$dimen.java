/*
 * Holder for this module's dimension resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$dimen {
}
