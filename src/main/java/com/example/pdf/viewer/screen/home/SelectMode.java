/*
 * Selection state of a list: every item, none, or some.
 */
package com.example.pdf.viewer.screen.home;

public enum SelectMode {
    SELECT_ALL,
    UNSELECT_ALL,
    SELECT_SOME;
}
