/*
 * Resource id class for integers; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$integer {
}
