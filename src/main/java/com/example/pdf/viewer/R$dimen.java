/*
 * Resource id class for dimensions; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$dimen {
}
