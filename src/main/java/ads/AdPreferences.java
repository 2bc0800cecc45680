/*
 * Holds the app-private "ad_helper" SharedPreferences in one shared instance, which
 * AdHelper.initAds assigns.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AdPreferences {

    public final SharedPreferences prefs;

    public static AdPreferences instance;

    public AdPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ad_helper", Context.MODE_PRIVATE);
        // Throws if getSharedPreferences returned null, so prefs is non-null once constructed.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }
}
