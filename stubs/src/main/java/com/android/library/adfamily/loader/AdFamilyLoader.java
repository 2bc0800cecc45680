// Stand-in for the house ad library's loader (com.android.library.adfamily.loader): a non-empty unit
// fills at once with the placeholder house ad, an empty one fails as no fill.
package com.android.library.adfamily.loader;

import android.content.Context;

import standin.PlaceholderFill;

public class AdFamilyLoader {
    private final String unitId;

    public AdFamilyLoader(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void load(Callback callback) {
        if (PlaceholderFill.fills(unitId)) {
            callback.onLoaded(AdFamilyContent.placeholder(unitId));
        } else {
            callback.onFailed("no fill");
        }
    }

    public interface Callback {
        void onLoaded(AdFamilyContent content);

        void onFailed(String reason);
    }
}
