package appopen;

/**
 * Set when another full-screen ad is showing, so the next return to the foreground shows no
 * app-open ad.
 */
public final class AppOpenState {
    public static boolean skipNextShow;

    private AppOpenState() {
    }
}
