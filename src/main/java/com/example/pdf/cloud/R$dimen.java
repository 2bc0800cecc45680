package com.example.pdf.cloud;

/**
 * Dimension resource ID holder; this module declares no dimension resources.
 */
public final class R$dimen {
}
