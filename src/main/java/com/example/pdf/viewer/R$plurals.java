/*
 * Resource id class for plurals; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$plurals {
}
