package com.example.pdf.cloud;

/**
 * Integer resource ID holder; this module declares no integer resources.
 */
public final class R$integer {
}
