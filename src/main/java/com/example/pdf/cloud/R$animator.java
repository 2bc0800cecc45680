package com.example.pdf.cloud;

/**
 * Animator resource ID holder; this module declares no animator resources.
 */
public final class R$animator {
}
