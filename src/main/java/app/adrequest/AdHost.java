package app.adrequest;

import java.util.List;

import adevents.AdEventListener;
import app.ads2.AdPlacement;

/**
 * What the registry needs from its owner: the placements in order, a loader per placement, how to
 * start it, and where the final result goes.
 */
public interface AdHost {
    AdLoader createAdLoader(AdPlacement placement);

    void startLoad(AdLoader loader);

    AdEventListener getAdListener();

    List<AdPlacement> getAdUnits();
}
