// Stand-in for the house ad library's list-ad settings (adintegrated RecycleAdConfig), not served on
// Maven Central: the native unit of a list's ad rows and their refresh interval in seconds.
package adconfig;

public class RecycleAdConfig {
    public final String adUnitId;
    public final int refreshSeconds;

    public RecycleAdConfig(String adUnitId, int refreshSeconds) {
        this.adUnitId = adUnitId;
        this.refreshSeconds = refreshSeconds;
    }
}
