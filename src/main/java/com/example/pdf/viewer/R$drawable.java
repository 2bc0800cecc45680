/*
 * Resource id class for drawables; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$drawable {
}
