/*
 * Resource id class for interpolators; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$interpolator {
}
