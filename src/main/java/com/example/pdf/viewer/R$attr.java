/*
 * Resource id class for attributes; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$attr {
}
