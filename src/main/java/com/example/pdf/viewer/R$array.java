/*
 * Resource id class for arrays; it declares no constants.
 */
package com.example.pdf.viewer;

public final class R$array {
}
