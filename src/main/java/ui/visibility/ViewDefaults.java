/*
 * Exposes DEFAULT_VALUE, which is set to 0 once during class initialization.
 */
package ui.visibility;

import java.util.HashMap;

public class ViewDefaults {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ViewDefaults();
    }

    public ViewDefaults() {
        new HashMap<>();
        new HashMap<>();
    }
}
