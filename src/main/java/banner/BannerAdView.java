/*
 * Loading starts when adLoader runs loadFrom(0), which walks adUnits by index. A placement of
 * another network is skipped by calling loadFrom again directly. Each AdMob placement gets a fresh
 * AdView, and that view's SDK failure callback moves on to the next index. adUnits, adsSize and
 * adListener are read at each step rather than copied, so they should be set before adLoader runs.
 */
package banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

import adevents.AdEventListener;
import adloading.AdLoadTask;
import adsize.AdSizes;
import app.ads2.AdNetwork;
import app.ads2.AdPlacement;

/**
 * A banner that tries its AdMob placements in order and shows the first that fills; the listener
 * hears onAdLoaded, or onAdFailedToLoad once none is left.
 */
public class BannerAdView extends FrameLayout {
    public List<AdPlacement> adUnits;
    public AdSizes adsSize = AdSizes.BANNER;
    public AdEventListener adListener;
    /**
     * Each run starts a new chain from the first placement.
     */
    public final AdLoadTask adLoader = () -> loadFrom(0);

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnits(List<AdPlacement> adUnits) {
        this.adUnits = adUnits;
    }

    public void setAdsSize(AdSizes adsSize) {
        this.adsSize = adsSize;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    private void loadFrom(final int index) {
        // A null or used-up list ends the chain. For example, with [AdMob a, other b, AdMob c], a
        // failing, b skipped and c failing reaches index 3 here.
        if (adUnits == null || index >= adUnits.size()) {
            if (adListener != null) adListener.onAdFailedToLoad();
            return;
        }
        AdPlacement placement = adUnits.get(index);
        if (placement.network != AdNetwork.AD_MOB) {
            loadFrom(index + 1);
            return;
        }
        final AdView adView = new AdView(getContext());
        adView.setAdUnitId(placement.placementId);
        adView.setAdSize(adsSize.size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clears any earlier banner so only the AdView that filled is shown.
                removeAllViews();
                addView(adView);
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadFrom(index + 1);
            }

            @Override
            public void onAdClicked() {
                if (adListener != null) adListener.onAdClicked();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
