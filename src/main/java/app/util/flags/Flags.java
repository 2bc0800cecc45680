/*
 * Defines the constant NONE as zero in a static initializer.
 */
package app.util.flags;

import java.util.Collections;
import java.util.WeakHashMap;

public class Flags {
    public static final int NONE;

    static {
        NONE = 0;
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
