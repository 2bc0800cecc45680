/*
 * Opens an ad overlay described by an AdOverlayInfoParcel. It either hands the click straight to
 * the registered AdLauncher or starts the Google Mobile Ads AdActivity with the parcel packed into
 * an intent. The class also implements progress, overlay and completion callbacks: passThrough
 * returns its count unchanged, and the cache-hit callbacks only log.
 */
package app.overlay2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import platform.ThumbnailUpdate;

import services.ServiceRegistry;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;

import adutil.ActivityStarter;
import adutil.AdLog;

import app.ads.provider.AdClickHandler;
import app.ads.provider.CompletionCallback;
import app.ads.provider.OverlayListener;

import launcher.AdLauncher;

import progress.ProgressUpdate;

public class AdOverlayLauncher implements ProgressUpdate, OverlayListener, CompletionCallback {
    public static AdOverlayLauncher instance;

    public AdOverlayLauncher(int mode) {}

    /**
     * Takes the direct-launch path only when B is 4 and t is null. There, s is told of the click
     * first, and the activity from u replaces context when r is present with its A flag set. All
     * other parcels go through the AdActivity intent.
     */
    public static final void launch(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOpened) {
        if (adOverlayInfoParcel.B == 4 && adOverlayInfoParcel.t == null) {
            AdClickHandler clickHandler = adOverlayInfoParcel.s;
            if (clickHandler != null) {
                clickHandler.onAdClicked();
            }

            Activity activity = adOverlayInfoParcel.u.h();
            zzc launchInfo = adOverlayInfoParcel.r;
            if (launchInfo != null && launchInfo.A && activity != null) {
                context = activity;
            }
            AdLauncher adLauncher = ServiceRegistry.instance.adLauncher;
            // When r is null, null is passed for both it and its z value.
            AdLauncher.launch(context, launchInfo, adOverlayInfoParcel.z, launchInfo == null ? null : launchInfo.z);
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.D.u);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOpened);
        // The bundle holds only the parcel. It is stored under the same key as the intent extra,
        // so the receiver reads the parcel from that bundle.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        if (!ThumbnailUpdate.isEnabled()) {
            intent.addFlags(524288);
        }
        // Android needs the new-task flag (268435456) to start an activity from a context that is
        // not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ActivityStarter activityStarter = ServiceRegistry.instance.activityStarter;
        ActivityStarter.start(context, intent);
    }

    public void prepare() {
        throw null;
    }

    @Override
    public long passThrough(long bytesCount) {
        return bytesCount;
    }

    public void cancel() {
        throw null;
    }

    public void clear() {
        throw null;
    }

    @Override
    public void onActivityCreated(Activity activity) {

    }


    @Override
    public void onCacheHit(Object result) {
        AdLog.log("Notification of cache hit successful.");
    }

    @Override
    public void onCacheHitFailed(Throwable exc) {
        AdLog.log("Notification of cache hit failed.");
    }
}
