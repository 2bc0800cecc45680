/*
 * Holder for this module's array resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$array {
}
