// Stand-in for Audience Network (com.facebook.ads.MediaView): a media or icon slot.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
