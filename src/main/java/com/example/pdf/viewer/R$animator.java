/*
 * Resource id class for animators; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$animator {
}
