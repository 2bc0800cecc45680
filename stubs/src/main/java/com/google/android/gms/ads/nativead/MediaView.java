// Stand-in for play-services-ads (com.google.android.gms.ads.nativead.MediaView): the media slot.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
