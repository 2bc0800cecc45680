package app.print;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * sharedPreferences stays null until initialize runs, so it has to be called before any read.
 */
public final class AppPreferences {

    public static SharedPreferences sharedPreferences;

    public static final void initialize(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("pdf_viewer_pref", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref…ME, Context.MODE_PRIVATE)");
        AppPreferences.sharedPreferences = sharedPreferences;
    }
}
