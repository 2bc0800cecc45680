/*
 * Enumerates the ad networks the app knows, each with a fixed text label.
 */
package app.ads2;

public enum AdNetwork {
    AD_MOB("admod"),
    FAN("fan"),
    MINTEGRAL("mintegral"),
    FAMILY("family"),
    ;

    public String label;

    AdNetwork(String label) {
        this.label = label;
    }
}
