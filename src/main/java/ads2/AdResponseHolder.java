package ads2;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import adsdk.AdResponseInfo;
import adsdk.LoadCallback;
import adsdk.ProgressUpdate;

/**
 * A loaded full-screen ad that can be shown on an Activity.
 */
public abstract class AdResponseHolder {

    public abstract void show(@RecentlyNonNull Activity activity);

    public abstract void setCallback(@Nullable ProgressUpdate fullScreenContentCallback);

    @NonNull
    public abstract AdResponseInfo getResponseInfo();

    /**
     * Load callback that receives the loaded holder.
     */
    public abstract static class Builder extends LoadCallback<AdResponseHolder> {
    }

}
