package app.overlay2;

import android.content.Context;

import java.util.List;

import app.ads2.AdPlacement;

import adevents.AdEventListener;

import app.adrequest.AdHost;

public abstract class AdContainer implements AdHost {

    public final Context context;
    public AdShowController controller;
    public AdEventListener listener;
    public List<AdPlacement> pendingItems;

    public AdContainer(Context context) {
        // The listener reads controller when onAdClosed fires, not now, so a controller set later
        // is still released. With none set, dismissal does nothing.
        this.listener = new AdEventListener() {

            @Override
            public void onAdClosed() {
                AdShowController controller = AdContainer.this.controller;
                if (controller != null) {
                    controller.release();
                }
            }
        };
        this.context = context;
    }
}
