// Stand-in for the house ad library's Mintegral native loader (com.android.matrixad.formats.nativeads.loader),
// not served on Maven Central: fills at once with the placeholder house ad, bound like a house ad.
package com.android.matrixad.formats.nativeads.loader;

import android.content.Context;

import com.android.library.adfamily.loader.AdFamilyContent;
import com.android.library.adfamily.loader.AdFamilyLoader;

import ads.viewbinder.AdFamilyViewBinder;
import app.adloader.NativeAdBase;

public class a_2 extends NativeAdBase {
    public a_2(Context context) {
        super(context);
    }

    @Override
    public void loadAd() {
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
