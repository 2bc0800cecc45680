package com.example.pdf.cloud;

/**
 * Attribute resource ID holder; this module declares no attribute resources.
 */
public final class R$attr {
}
