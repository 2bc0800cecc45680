/*
 * Deprecated extras source holding its values in a public string-keyed hash map.
 */
package app.data.store;

import java.util.HashMap;

import extras.ExtrasSource;

@Deprecated
public final class ExtrasMap implements ExtrasSource {

    public final HashMap<String, Object> values = new HashMap<>();
}
