/*
 * Shared plumbing for the native loaders. A subclass's loadAd ends in deliver, fail or clicked.
 * deliver hands the ad to adLoadedListener, reports the load to eventListener and schedules a
 * refresh. When a refresh comes due, it loads again if visibilityChecker reports the ad visible or
 * no checker is set; otherwise it waits one more period. destroy stops this cycle and drops both
 * listeners.
 */
package app.adloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adevents.AdEventListener;
import adview.UnifiedAdLoadedListener;
import adview.UnifiedNativeAd;
import app.ads2.AdPlacement;
import app.adrequest.AdLoader;

/**
 * Base of the native loaders: hands each filled ad to adLoadedListener, reports the result, and
 * reloads every autoRefreshSeconds while the ad is visible.
 */
public abstract class NativeAdBase implements AdLoader {
    public final Context context;
    public AdPlacement placement;
    public UnifiedAdLoadedListener adLoadedListener;
    public int autoRefreshSeconds;
    public VisibilityChecker visibilityChecker;
    public AdEventListener eventListener;
    /**
     * Bound to the main looper, so refresh and any loadAd it starts run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::refresh;
    private boolean destroyed;

    public NativeAdBase(Context context) {
        this.context = context;
    }

    @Override
    public void setEventListener(AdEventListener adEventListener) {
        this.eventListener = adEventListener;
    }

    protected void deliver(UnifiedNativeAd ad) {
        if (adLoadedListener != null) adLoadedListener.bindView(ad);
        if (eventListener != null) eventListener.onAdLoaded();
        scheduleRefresh();
    }

    protected void fail() {
        if (eventListener != null) eventListener.onAdFailedToLoad();
    }

    protected void clicked() {
        if (eventListener != null) eventListener.onAdClicked();
    }

    private void scheduleRefresh() {
        if (!destroyed && autoRefreshSeconds > 0) {
            // Removing first keeps at most one refresh pending, so a fill that arrives while one
            // is queued restarts the wait. For example, 30 seconds gives a delay of 30000 ms.
            handler.removeCallbacks(refresh);
            handler.postDelayed(refresh, autoRefreshSeconds * 1000L);
        }
    }

    private void refresh() {
        if (visibilityChecker == null || visibilityChecker.isVisible()) {
            loadAd();
        } else {
            scheduleRefresh();
        }
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacks(refresh);
        adLoadedListener = null;
        eventListener = null;
    }

    public interface VisibilityChecker {
        boolean isVisible();
    }
}
