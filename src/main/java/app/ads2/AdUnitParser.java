package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns an ad unit setting, a JSON object of network label to unit id such as
 * {"admod":"unit-a","fan":"unit-b"}, into placements in the object's order. Labels of no known
 * network are skipped; an empty setting gives no placement.
 */
public final class AdUnitParser {

    private AdUnitParser() {
    }

    public static List<AdPlacement> parse(String units) {
        if (units == null || units.trim().isEmpty()) {
            return new ArrayList<>();
        }
        try {
            return parsePlacements(new JSONObject(units));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad ad unit setting: " + units, e);
        }
    }

    public static List<AdPlacement> parsePlacements(JSONObject json) {
        List<AdPlacement> placements = new ArrayList<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String label = keys.next();
            for (AdNetwork network : AdNetwork.values()) {
                if (network.label.equalsIgnoreCase(label)) {
                    placements.add(new AdPlacement(network, json.optString(label)));
                }
            }
        }
        return placements;
    }
}
