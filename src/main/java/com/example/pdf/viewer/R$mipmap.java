/*
 * Resource id class for mipmaps; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$mipmap {
}
