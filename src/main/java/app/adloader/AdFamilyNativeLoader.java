/*
 * Loads a house ad for the placement's id. Content that arrives is wrapped in a view binder and
 * passed to deliver, which binds it, reports the load and schedules a refresh. A failure calls
 * fail, so the registry can move on to the next placement.
 */
package app.adloader;

import android.content.Context;

import com.android.library.adfamily.loader.AdFamilyContent;
import com.android.library.adfamily.loader.AdFamilyLoader;

import ads.viewbinder.AdFamilyViewBinder;

/**
 * House ("family") ad loader.
 */
public class AdFamilyNativeLoader extends NativeAdBase {
    public AdFamilyNativeLoader(Context context) {
        super(context);
    }

    @Override
    public void loadAd() {
        // placement must be set before loadAd is called, because its id is read here.
        new AdFamilyLoader(context, placement.placementId).load(new AdFamilyLoader.Callback() {
            @Override
            public void onLoaded(AdFamilyContent content) {
                deliver(new AdFamilyViewBinder(content));
            }

            @Override
            public void onFailed(String reason) {
                fail();
            }
        });
    }
}
