/*
 * Resource id class for layouts; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$layout {
}
