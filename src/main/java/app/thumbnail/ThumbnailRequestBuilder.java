package app.thumbnail;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.option.Key;
import app.option.Option;
import app.option.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * This re-declares inherited builder calls with casts so chains stay typed as this class.
 * Instances come from ThumbnailRequestManager.as, so every cast depends on that method.
 */
public class ThumbnailRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {
    public ThumbnailRequestBuilder(@NonNull Glide glide,
                                   @NonNull RequestManager requestManager,
                                   @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    public ThumbnailRequestBuilder<TranscodeType> clone() {
        // The cast holds only while the inherited clone keeps the runtime class of this builder.
        return (ThumbnailRequestBuilder) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder F_2(@NonNull BaseRequestOptions requestOptions) {
        return (ThumbnailRequestBuilder) super.F_2(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions apply(@NonNull BaseRequestOptions requestOptions) {
        // apply does not call super.apply; it goes through F_2, so apply and F_2 share one path.
        return (ThumbnailRequestBuilder) super.F_2(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder E(@Nullable RequestListener requestListener) {
        return (ThumbnailRequestBuilder) super.E(requestListener);
    }

    @Override
    @CheckResult
    public BaseRequestOptions e_5() {
        // e_5 returns a fresh clone rather than this, so callers get a copy and not the shared
        // builder.
        return clone();
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (ThumbnailRequestBuilder) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ThumbnailRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ThumbnailRequestBuilder) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions i(@DrawableRes int resourceId) {
        return (ThumbnailRequestBuilder) super.i(resourceId);
    }

    @NonNull
    @Override
    public BaseRequestOptions l() {
        // This does not call super. It only sets K to true and returns this same builder, with no
        // copy.
        this.K = true;
        return this;
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions n() {
        return (ThumbnailRequestBuilder) super.n();
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions o() {
        return (ThumbnailRequestBuilder) super.o();
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions q() {
        return (ThumbnailRequestBuilder) super.q();
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions override(int width, int height) {
        return (ThumbnailRequestBuilder) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions u(@DrawableRes int resourceId) {
        return (ThumbnailRequestBuilder) super.u(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (ThumbnailRequestBuilder) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (ThumbnailRequestBuilder) super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions signature(@NonNull Key key) {
        return (ThumbnailRequestBuilder) super.signature(key);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions z(boolean value) {
        return (ThumbnailRequestBuilder) super.z(value);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions transform(@NonNull Transformation transformation) {
        return (ThumbnailRequestBuilder) transform(transformation, true);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions D(boolean flag) {
        return (ThumbnailRequestBuilder) super.D(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder M(@Nullable Object obj) {
        // M and load(String) both go through P rather than super.load, while the byte[] overload
        // below uses super.load.
        return (ThumbnailRequestBuilder) P(obj);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder load(@Nullable String obj) {
        return (ThumbnailRequestBuilder) P(obj);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder load(@Nullable byte[] model) {
        return (ThumbnailRequestBuilder) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder L(@Nullable RequestListener targetListener) {
        return (ThumbnailRequestBuilder) super.L(targetListener);
    }
}
