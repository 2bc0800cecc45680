package com.example.pdf.cloud;

/**
 * View ID resource holder; this module declares no view IDs.
 */
public final class R$id {
}
