package com.example.pdf.cloud;

/**
 * Plurals resource ID holder; this module declares no plurals resources.
 */
public final class R$plurals {
}
