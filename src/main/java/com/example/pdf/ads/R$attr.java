/*
 * Holder for this module's attribute resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$attr {
}
