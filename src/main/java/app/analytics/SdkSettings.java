/*
 * Holds the shared instance slot that SdkRegistry fills; instances keep no state.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

import java.util.HashMap;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class SdkSettings {

    public static SdkSettings instance;

    public SdkSettings() {
        new HashMap<>();
    }

}
