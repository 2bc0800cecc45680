/*
 * Holder for this module's styleable resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$styleable {
}
