package com.example.pdf.cloud;

/**
 * XML resource ID holder; this module declares no XML resources.
 */
public final class R$xml {
}
