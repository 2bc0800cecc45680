/*
 * Holds at most one loaded AdMob interstitial. loadFrom walks adUnits from an index, skips
 * placements of other networks and moves on after each AdMob failure. It reports a single failure
 * only when the list runs out. A success stores the ad and reports it loaded. show hands the
 * stored ad over and forwards its open and close events, and autoLoad makes it start loading again
 * from the first placement.
 */
package interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

import adevents.AdEventListener;
import adloading.AdLoadTask;
import app.ads2.AdNetwork;
import app.ads2.AdPlacement;

/**
 * A full-screen ad: loader.load() tries the AdMob placements in order, isLoaded() tells whether
 * one is ready, and show() displays it once. With autoLoad the next ad loads after a dismissal.
 */
public class InterstitialAdHelper {
    public final Context context;
    public List<AdPlacement> adUnits;
    /**
     * Optional: every use checks it for null.
     */
    public AdEventListener adListener;
    public boolean autoLoad;
    public final AdLoadTask loader = () -> loadFrom(0);
    /**
     * Set by a successful load and cleared by show; null means nothing is ready.
     */
    private InterstitialAd ad;

    public InterstitialAdHelper(Context context) {
        this.context = context;
    }

    public boolean isLoaded() {
        return ad != null;
    }

    private void loadFrom(final int index) {
        // Example: with placements [other, AdMob A, AdMob B], index 0 skips to 1, A fails and B is
        // tried. If B fails too, index 3 is past the end and the listener hears one failure. A
        // null list fails at once.
        if (adUnits == null || index >= adUnits.size()) {
            if (adListener != null) adListener.onAdFailedToLoad();
            return;
        }
        AdPlacement placement = adUnits.get(index);
        if (placement.network != AdNetwork.AD_MOB) {
            loadFrom(index + 1);
            return;
        }
        InterstitialAd.load(context, placement.placementId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadFrom(index + 1);
            }
        });
    }

    public void show(Activity activity) {
        final InterstitialAd shown = ad;
        if (shown == null) {
            return;
        }
        // Cleared before showing, so the same ad is never shown twice and isLoaded turns false
        // right away.
        ad = null;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (adListener != null) adListener.onAdOpened();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (adListener != null) adListener.onAdClosed();
                if (autoLoad) loader.load();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // A failure to show is reported as a close, so a listener waiting on onAdClosed,
                // like AdDismissListener, still goes on.
                if (adListener != null) adListener.onAdClosed();
                if (autoLoad) loader.load();
            }
        });
        shown.show(activity);
    }
}
