/*
 * Holder for this module's boolean resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$bool {
}
