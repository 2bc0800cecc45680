/*
 * Wraps the private comment_config SharedPreferences file and maps annotation types to the keys of
 * their stored colours. The static readers return null for an absent key, so an unset value can be
 * told apart from a stored zero.
 */
package app.comment;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import model.AnnotationType;
import kotlin.jvm.internal.Intrinsics;

public final class CommentConfig {

    public final SharedPreferences preferences;

    public CommentConfig(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("comment_config", Context.MODE_PRIVATE);
    }

    // ---------- KEY MAPPING ----------
    public final String colorKeyFor(AnnotationType type) {
        // Keys follow the enum's ordinal position, 0 through 4; any later constant gets null, so
        // callers must handle a type with no colour key.
        return switch (type.ordinal()) {
            case 0 -> "highlight_color";
            case 1 -> "strike_through_color";
            case 2 -> "underline_color";
            case 3 -> "text_overlay_color";
            case 4 -> "draw_color";
            default -> null;
        };
    }

    // ---------- HELPERS ----------
    public static Integer readIntOrNull(CommentConfig commentConfig, String str, Integer cacheValue, int spId) {
        // Checking contains first matters, because getInt alone would return its default 0 for a
        // missing key.
        if (commentConfig.preferences.contains(str)) {
            return Integer.valueOf(commentConfig.preferences.getInt(str, 0));
        }
        return null;
    }

    public static Float readFloatOrNull(CommentConfig commentConfig, String str, Float cacheValue, int spId) {
        if (commentConfig.preferences.contains(str)) {
            return Float.valueOf(commentConfig.preferences.getFloat(str, 0.0f));
        }
        return null;
    }
}
