/*
 * Holder for this module's animation resource IDs; declares no constants.
 */
package com.example.pdf.ads;

public final class R$anim {
}
