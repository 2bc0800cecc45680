package com.example.pdf.cloud;

/**
 * Drawable resource ID holder; this module declares no drawable resources.
 */
public final class R$drawable {
}
