/*
 * Resource id class for animations; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$anim {
}
