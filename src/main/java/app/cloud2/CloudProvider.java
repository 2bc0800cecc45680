/*
 * Names the three cloud storage services this package tells apart.
 */
package app.cloud2;

public enum CloudProvider {
    DRIVE, ONE_DRIVE, DROPBOX;
}
