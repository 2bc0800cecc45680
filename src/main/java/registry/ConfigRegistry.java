/*
 * Holds process-wide static state: a list of named entries, a set of names and an initialized
 * flag, with no methods here to fill or guard them.
 */
package registry;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ConfigRegistry {
    public static final List<Entry> entries = new ArrayList();
    public static final Set<String> names = new HashSet();

    public static boolean initialized = false;

    /**
     * Pairs a name with its list of string values.
     */
    public static class Entry {
        public String name;

        public List<String> values;

        public Entry(String str, List<String> list) {
            this.name = str;
            this.values = list;
        }
    }
}
