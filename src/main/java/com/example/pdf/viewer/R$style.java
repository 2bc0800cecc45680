/*
 * Resource id class for styles; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$style {
}
