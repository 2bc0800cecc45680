package adview;

/**
 * Receives each native ad that a loader fills.
 */
public interface UnifiedAdLoadedListener {
    void bindView(UnifiedNativeAd ad);
}
