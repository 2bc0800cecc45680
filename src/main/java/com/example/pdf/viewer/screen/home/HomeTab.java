/*
 * Three states for the home screen: idle, recent and bookmark.
 */
package com.example.pdf.viewer.screen.home;

public enum HomeTab {
    IDLE, RECENT, BOOKMARK,
}
