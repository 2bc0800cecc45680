/*
 * Resource id class for fonts; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$font {
}
