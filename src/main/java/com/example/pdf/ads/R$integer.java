package com.example.pdf.ads;

/**
 * Integer resource ID holder; this module declares no integer resources.
 */
public final class R$integer {
}
