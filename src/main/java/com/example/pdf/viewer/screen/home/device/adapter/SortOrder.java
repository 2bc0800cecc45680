/*
 * AllFileViewModel maps ordinals 0 to 2 to the name, date and size sorts.
 */
package com.example.pdf.viewer.screen.home.device.adapter;

public enum SortOrder {
    BY_NAME,
    BY_DATE,
    BY_SIZE
}
