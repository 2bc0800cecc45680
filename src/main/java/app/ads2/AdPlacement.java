/*
 * Pairs an ad network with a placement id as a value object, so equal pairs can act as the same
 * key in hashed maps and sets.
 */
package app.ads2;

public class AdPlacement {

    public AdNetwork network;
    public String placementId;

    public AdPlacement(AdNetwork network, String placementId) {
        this.network = network;
        this.placementId = placementId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance of a subclass never equals a plain
        // AdPlacement.
        if (o == null || AdPlacement.class != o.getClass()) return false;
        AdPlacement that = (AdPlacement) o;
        // Identical id references, including both being null, match before String.equals is tried;
        // the network enum is compared by identity.
        return (placementId == that.placementId || (placementId != null && placementId.equals(that.placementId)))
                && network == that.network;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(network, placementId);
    }
}
