/*
 * Runs a waterfall over the host's placements. start clears earlier loaders and begins at index 0.
 * Each placement gets a loader from the host, wrapped in a listener that forwards loads and clicks
 * to the host's listener. If that loader fails before its first fill, the listener drops it and
 * moves to the next index. When the index passes the end, the host's listener hears a single
 * failure. find returns the first kept loader of the given type.
 */
package app.adrequest;

import java.util.ArrayList;
import java.util.List;

import adevents.AdEventListener;
import app.ads2.AdPlacement;

/**
 * Tries the host's placements in order: each one that finds no ad hands over to the next, and the
 * host's listener hears of a failure only when none is left.
 */
public class AdComponentRegistry {
    public final AdHost host;
    public final List<AdLoader> loaders = new ArrayList<>();

    public AdComponentRegistry(AdHost host) {
        this.host = host;
    }

    public void start() {
        loaders.clear();
        startAt(0);
    }

    private void startAt(final int index) {
        List<AdPlacement> units = host.getAdUnits();
        if (units == null || index >= units.size()) {
            AdEventListener listener = host.getAdListener();
            if (listener != null) {
                listener.onAdFailedToLoad();
            }
            return;
        }
        final AdLoader loader = host.createAdLoader(units.get(index));
        // A placement the host makes no loader for is skipped.
        if (loader == null) {
            startAt(index + 1);
            return;
        }
        loaders.add(loader);
        loader.setEventListener(new AdEventListener() {
            // Set on the first fill; after that, failures from this loader's later refreshes are
            // ignored.
            boolean loaded;

            @Override
            public void onAdLoaded() {
                loaded = true;
                AdEventListener listener = host.getAdListener();
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad() {
                // A refresh that fails keeps the ad already shown.
                if (!loaded) {
                    loaders.remove(loader);
                    startAt(index + 1);
                }
            }

            @Override
            public void onAdClicked() {
                AdEventListener listener = host.getAdListener();
                if (listener != null) listener.onAdClicked();
            }
        });
        host.startLoad(loader);
    }

    public <T> T find(Class<T> type) {
        for (AdLoader loader : loaders) {
            if (type.isInstance(loader)) {
                return type.cast(loader);
            }
        }
        return null;
    }
}
