package ads;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Ad unit settings by key, read from the ad_units.properties file that ships in the app's assets.
 * Each value is a JSON object of network label to unit id, in the order they are tried; a key
 * that is missing gives "", which loads no ad.
 */
public final class AdUnitIds {
    public static final String FILE = "ad_units.properties";

    private static final Properties units = new Properties();

    private AdUnitIds() {
    }

    public static void load(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            units.clear();
            units.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String get(String key) {
        return units.getProperty(key, "");
    }
}
