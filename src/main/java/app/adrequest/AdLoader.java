package app.adrequest;

import adevents.AdEventListener;

/**
 * One network's loader for one placement; it reports its result to the event listener.
 */
public interface AdLoader {
    void setEventListener(AdEventListener adEventListener);

    void loadAd();
}
