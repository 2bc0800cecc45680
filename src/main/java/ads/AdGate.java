package ads;

/**
 * Lets the reader's interstitial through at most once per 45 s: a pass is stamped in the ad prefs,
 * under the key the reader reads to time its next load.
 */
public final class AdGate {
    public static final String LAST_SHOWN_KEY = "last_time_show_pdf_view_interstitial";
    public static final long INTERVAL_MS = 45000L;

    private AdGate() {
    }

    public static boolean canShow() {
        long now = System.currentTimeMillis();
        long lastShown = AdPreferences.instance.prefs.getLong(LAST_SHOWN_KEY, 0L);
        if (now - lastShown < INTERVAL_MS) {
            return false;
        }
        AdPreferences.instance.prefs.edit().putLong(LAST_SHOWN_KEY, now).apply();
        return true;
    }
}
