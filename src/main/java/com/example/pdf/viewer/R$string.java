/*
 * Resource id class for strings; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$string {
}
