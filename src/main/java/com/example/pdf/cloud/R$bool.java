package com.example.pdf.cloud;

/**
 * Boolean resource ID holder; this module declares no boolean resources.
 */
public final class R$bool {
}
