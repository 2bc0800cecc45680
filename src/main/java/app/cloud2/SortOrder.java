/*
 * Chooses whether listChildren orders entries by name or by date.
 */
package app.cloud2;

public enum SortOrder {
    BY_NAME, BY_DATE
}
