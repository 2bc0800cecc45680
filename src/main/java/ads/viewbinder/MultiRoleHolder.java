/*
 * Holds one payload whose type is chosen by the int kind set in the constructor, and each
 * interface method casts the payload to the type it expects. The constructors set these kinds: 0
 * for a Facebook NativeAd used by createView, 2 for a UriResultCallback used by accept and
 * onError, 3 for an AccountManager, 4 for a Context used by getCrashlyticsDirectory, 5 for a
 * ScheduledFuture cancelled in onComplete, and 6 for a string list built by appendValue and
 * addPair and printed by toString. Calling a method meant for another kind fails with a
 * ClassCastException, or with a NullPointerException when the payload is null.
 */
package ads.viewbinder;

import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import adview.NativeAdViews;
import adview.UnifiedNativeAd;

import adsinternal.ResultCallback;
import adsinternal.UriResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import logging.AdLogger;

import tasks.PendingTask;
import tasks.TaskCompleteListener;

/**
 * Holds a single payload whose type depends on kind; each role only uses the members meant for its payload.
 */
public class MultiRoleHolder implements ResultCallback, TaskCompleteListener, UnifiedNativeAd {

    /**
     * Its type depends on kind, but methods cast it without first checking kind.
     */
    public Object payload;
    public int kind;

    public MultiRoleHolder(NativeAd ad) {
        this.kind = 0;
        payload = ad;
    }

    /**
     * Only 4 keeps the Context. Any other value is replaced by kind 3 with the context's
     * AccountManager, so passing 7 gives kind 3.
     */
    public MultiRoleHolder(Context context, int sth) {
        this.kind = sth;
        if (sth == 4) {
            payload = context;
        } else {
            AccountManager manager = AccountManager.get(context);
            this.kind = 3;
            Objects.requireNonNull(manager);
            payload = manager;
        }
    }

    public MultiRoleHolder(AccountManager manager) {
        this.kind = 3;
        Objects.requireNonNull(manager);
        payload = manager;
    }

    /**
     * Only 6 gets a payload, an empty list. Other values leave it null until accept stores one for
     * kind 1.
     */
    public MultiRoleHolder(int sth) {
        this.kind = sth;
        if (sth == 6) {
            payload = new ArrayList<>();
        }
    }

    public MultiRoleHolder(ScheduledFuture future) {
        this.kind = 5;
        payload = future;
    }

    public MultiRoleHolder(UriResultCallback callback) {
        this.kind = 2;
        payload = callback;
    }

    @Override
    public View createView(NativeAdViews views) {
        Context context = views.rootView.getContext();

        if (views.rootView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) views.rootView.getParent();
            parent.removeView(views.rootView);
        }

        // The root is wrapped in a new NativeAdLayout, which is what gets returned, and the same
        // layout is given to AdOptionsView and registerViewForInteraction.
        NativeAdLayout view = new NativeAdLayout(context);
        view.addView(views.rootView);

        // Only the headline, body and call-to-action are collected here; the icon and media views
        // are passed to registration separately.
        ArrayList<View> clickable = new ArrayList<>();

        if (views.sponsoredView != null) {
            AdOptionsView optionsView = new AdOptionsView(context, (NativeAd) payload, view);
            views.sponsoredView.setAdChoicesView(optionsView);
            views.sponsoredView.setSponsoredLabel(((NativeAd) payload).getSponsoredTranslation());
        }

        if (views.headlineView != null) {
            views.headlineView.setText(((NativeAd) payload).getAdvertiserName());
            clickable.add(views.headlineView);
        }

        if (views.bodyView != null) {
            views.bodyView.setText(((NativeAd) payload).getAdBodyText());
            clickable.add(views.bodyView);
        }

        if (views.callToActionButton != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            views.callToActionButton.setVisibility(((NativeAd) payload).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            views.callToActionButton.setText(((NativeAd) payload).getAdCallToAction());
            clickable.add(views.callToActionButton);
        }

        // Each stays null when its slot is absent, and is passed to registration as null.
        MediaView iconView = null, mediaView = null;
        if (views.iconView != null) {
            iconView = new MediaView(context);
            views.iconView.setMediaView(iconView);
        }

        if (views.mediaView != null) {
            mediaView = new MediaView(context);
            views.mediaView.setMediaView(mediaView);
        }

        ((NativeAd) payload).registerViewForInteraction(view, mediaView, iconView, clickable);
        return view;
    }

    /**
     * Valid only for kind 6. Each value is stored as its string form, and returning this allows
     * chaining; for example, addPair("id", 5) then appendValue(true) gives [id=5, true].
     */
    public MultiRoleHolder appendValue(Object value) {
        ((ArrayList<String>)payload).add(String.valueOf(value));
        return this;
    }

    public MultiRoleHolder addPair(String key, Object value) {
        ((ArrayList<String>)payload).add(key + "=" + value);
        return this;
    }

    @Override
    public void accept(Object value) {
        // For kind 1 the value simply replaces the payload. Every other kind treats the payload as
        // a UriResultCallback and the value as a Uri, delivered as a one-element list. A
        // RemoteException is logged, not rethrown.
        switch (kind) {
            case 1:
                payload = value;
                break;
            default:
                Uri uri = (Uri) value;
                try {
                    ((UriResultCallback)payload).onSuccess(Collections.singletonList(uri));
                } catch (RemoteException e) {
                    AdLogger.error("", e);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            UriResultCallback callback = (UriResultCallback) payload;
            // String.valueOf turns a null message into "null", which gives "Internal error: null",
            // while a message "timeout" gives "Internal error: timeout".
            String message = String.valueOf(throwable.getMessage());
            callback.onFailure(message.length() != 0 ? "Internal error: ".concat(message) : new String("Internal error: "));
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
    }

    @Override
    public void onComplete(PendingTask task) {
        ScheduledFuture future = (ScheduledFuture) payload;
        // cancel(false) does not interrupt a run already in progress; it only stops runs that have
        // not started.
        future.cancel(false);
    }


    @Override
    public String toString() {
        switch (kind) {
            // Only kind 6 prints its list, for example [id=5, true]; every other kind falls back
            // to Object's identity string.
            case 6: return ((ArrayList)payload).toString();
        }
        return super.toString();
    }

    /**
     * Needs kind 4. It reuses an existing directory under the app's files directory, or creates
     * it, and returns null with a warning when creation fails.
     */
    public File getCrashlyticsDirectory() {
        File file = new File(((Context) payload).getFilesDir(), ".com.google.firebase.crashlytics");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.w("FirebaseCrashlytics", "Couldn't create file", null);
                return null;
            }
        }
        return file;
    }
}
