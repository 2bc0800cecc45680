/*
 * Resource id class for navigation graphs; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$navigation {
}
