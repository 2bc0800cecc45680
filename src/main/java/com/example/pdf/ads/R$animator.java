/*
 * Holder for this module's animator resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$animator {
}
