package com.example.pdf.cloud;

/**
 * Layout resource ID holder; this module declares no layout resources.
 */
public final class R$layout {
}
