package com.example.pdf.cloud;

/**
 * Style resource ID holder; this module declares no style resources.
 */
public final class R$style {
}
