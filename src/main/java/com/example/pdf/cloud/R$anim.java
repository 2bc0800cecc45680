package com.example.pdf.cloud;

/**
 * Animation resource ID holder; this module declares no animation resources.
 */
public final class R$anim {
}
