/*
 * Resource id class for XML resources; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$xml {
}
