/*
 * Builds and configures the native-ad loaders for a host view, acting as the AdHost that its
 * AdComponentRegistry is built around. NativeAdView fills in the public fields, then starts the
 * registry. Each loader made by createAdLoader receives the manager's placement-independent
 * settings: loaded-ad listener, refresh interval and visibility check. startLoad only calls loadAd
 * on the loader, and destroy tears down whichever NativeAdBase the registry holds.
 */
package app.ads;

import android.content.Context;

import app.ads2.AdPlacement;

import java.util.List;

import app.adloader.AdMobNativeLoader;
import app.adloader.AudienceNetworkNativeLoader;
import app.adloader.AdFamilyNativeLoader;
import app.adloader.NativeAdBase;

import adevents.AdEventListener;

import adview.UnifiedAdLoadedListener;

import app.adrequest.AdComponentRegistry;
import app.adrequest.AdHost;
import app.adrequest.AdLoader;

public class AdLoaderManager implements AdHost {
    /**
     * Created once per manager with this manager as its host, so it lives and dies with the
     * manager.
     */
    public final AdComponentRegistry adHolder;
    public final Context context;
    public AdEventListener adListener;
    public List<AdPlacement> adUnits;
    public UnifiedAdLoadedListener adLoadedListener;
    public NativeAdBase.VisibilityChecker visibilityChecker;
    public int autoRefreshSeconds;

    public AdLoaderManager(Context context) {
        this.context = context;
        // The registry is given this instance as its AdHost, so the host fields set later by the
        // caller are the ones it sees through the getters.
        adHolder = new AdComponentRegistry(this);
    }


    @Override
    public AdLoader createAdLoader(AdPlacement placement) {
        // Picks the loader implementation by the position of the placement's network constant
        NativeAdBase adLoader;
        switch (placement.network.ordinal()) {
            case 0:
                adLoader = new AdMobNativeLoader(context);
                break;
            case 1:
                adLoader = new AudienceNetworkNativeLoader(context);
                break;
            case 2:
                adLoader = new com.android.matrixad.formats.nativeads.loader.a_2(context);
                break;
            case 3:
                adLoader = new AdFamilyNativeLoader(context);
                break;
            // A network position outside 0 to 3 yields no loader, and null is returned without
            // configuring anything.
            default:
                adLoader = null;
                break;
        }
        // The settings are copied by reference when the loader is created, so reassigning a
        // manager field afterwards does not reach loaders that already exist.
        if (adLoader != null) {
            adLoader.placement = placement;
            adLoader.adLoadedListener = adLoadedListener;
            adLoader.autoRefreshSeconds = autoRefreshSeconds;
            adLoader.visibilityChecker = visibilityChecker;
        }

        return adLoader;
    }

    @Override
    public void startLoad(AdLoader loader) {
        loader.loadAd();
    }

    public void destroy() {
        // Only the NativeAdBase that find returns is destroyed; if the registry holds none, this
        // does nothing.
        NativeAdBase nativeAdBase = adHolder.find(NativeAdBase.class);
        if (nativeAdBase != null) {
            nativeAdBase.destroy();
        }
    }

    @Override
    public AdEventListener getAdListener() {
        return adListener;
    }

    @Override
    public List<AdPlacement> getAdUnits() {
        return adUnits;
    }
}
