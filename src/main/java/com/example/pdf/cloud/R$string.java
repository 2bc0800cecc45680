package com.example.pdf.cloud;

/**
 * String resource ID holder; this module declares no string resources.
 */
public final class R$string {
}
