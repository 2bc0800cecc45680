package com.example.pdf.cloud;

/**
 * Interpolator resource ID holder; this module declares no interpolator resources.
 */
public final class R$interpolator {
}
