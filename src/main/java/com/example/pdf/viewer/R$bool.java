/*
 * Resource id class for booleans; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$bool {
}
