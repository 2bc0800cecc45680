/*
 * Resource id class for colors; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$color {
}
