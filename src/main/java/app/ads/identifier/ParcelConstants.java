/*
 * Holds a zero flags constant that is set in a static initializer.
 */
package app.ads.identifier;

public class ParcelConstants {

    public ParcelConstants() {
    }

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        ParcelConstants.class.getClassLoader();
    }
}
