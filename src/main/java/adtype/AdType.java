package adtype;

/**
 * Ad types the trigger button can show, with the key that names each in the trigger setting.
 */
public enum AdType {
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    APP_WALL("app_wall"),
    ;

    public final String key;

    AdType(String key) {
        this.key = key;
    }
}
