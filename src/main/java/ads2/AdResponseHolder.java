/*
 * Abstract wrapper around a loaded full-screen ad that exposes show, a setter for the content
 * callback, and the load's ResponseInfo.
 */
package ads2;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;

public abstract class AdResponseHolder {

    public abstract void show(@NonNull Activity activity);

    public abstract void setCallback(@Nullable FullScreenContentCallback fullScreenContentCallback);

    @NonNull
    public abstract ResponseInfo getResponseInfo();

    /**
     * This load callback's result type is the holder itself, so a finished load hands back a ready
     * instance.
     */
    public abstract static class Builder extends AdLoadCallback<AdResponseHolder> {
    }

}
