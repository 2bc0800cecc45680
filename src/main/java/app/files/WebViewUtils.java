/*
 * Holds two helpers. The first makes a WebView's forced dark setting follow the night-mode bits of
 * its resources' configuration. The second maps a cloud provider to a display name.
 */
package app.files;

import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import app.cloud2.CloudProvider;

public final class WebViewUtils {
    public static final void applyForceDark(WebView webView) {
        // On WebView builds without the force-dark feature nothing is changed.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            int forceDarkMode = 1;
            // The mask 48 keeps the night-mode bits: night-no (16) turns force dark off (0),
            // night-yes (32) turns it on (2), and undefined or any other value keeps auto (1).
            switch (webView.getResources().getConfiguration().uiMode & 48) {
                case 0:
                    forceDarkMode = 1;
                    break;
                case 16:
                    forceDarkMode = 0;
                    break;
                case 32:
                    forceDarkMode = 2;
                    break;
            }
            WebSettingsCompat.setForceDark(webView.getSettings(), forceDarkMode);
        }
    }

    public static final String cloudName(CloudProvider cloudProvider) {
        // A null provider gets the same name as the default case.
        if (cloudProvider == null) {
            return "Google Drive";
        }
        switch (WhenMappings.$EnumSwitchMapping$0[cloudProvider.ordinal()]) {
            case 1:
                return "DropBox";
            case 2:
                return "One Drive";
            default:
                return "Google Drive";
        }
    }

    // Maps provider ordinals to the cases used in cloudName.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[CloudProvider.values().length];
            // Ordinal 2 maps to case 1 and ordinal 1 to case 2; every other ordinal keeps 0 and
            // falls to the default name.
            mapping[2] = 1;
            mapping[1] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
