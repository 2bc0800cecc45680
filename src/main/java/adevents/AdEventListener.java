package adevents;

/**
 * Ad events, each a no-op until overridden: a load that filled, a load that found no ad, an ad
 * opened full screen, a tap on an ad, and a full-screen ad closed.
 */
public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
