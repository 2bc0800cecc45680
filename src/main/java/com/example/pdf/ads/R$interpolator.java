package com.example.pdf.ads;

/**
 * Interpolator resource ID holder; this module declares no interpolator resources.
 */
public final class R$interpolator {
}
