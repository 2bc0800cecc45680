/*
 * Values the search fragment hands to its layout binding's setState.
 */
package com.example.pdf.viewer.screen.local.search;

public enum ScreenState {
    EMPTY,
    NORMAL,
    RESULT,
    LOADING,
}
