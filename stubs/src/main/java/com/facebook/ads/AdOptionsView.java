// Stand-in for Audience Network (com.facebook.ads.AdOptionsView): the AdChoices badge, here a plain "i".
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
        setText("i");
    }
}
