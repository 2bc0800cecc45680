package app.thumbnail;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import app.option.Key;
import app.option.Option;
import app.option.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override casts the superclass result back to ThumbnailOptions so chained calls keep this
 * type. The casts hold only while the superclass returns this object or a copy of the same class.
 */
public final class ThumbnailOptions extends RequestOptions {
    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions transform(@NonNull Transformation transformation) {
        return (ThumbnailOptions) transform(transformation, true);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions D(boolean flag) {
        return (ThumbnailOptions) super.D(flag);
    }

    @CheckResult
    @NonNull
    public ThumbnailOptions applyOptions(@NonNull BaseRequestOptions<?> other) {
        // This merges another options object and returns it typed as ThumbnailOptions.
        // ThumbnailRequestManager.q uses it to convert foreign options.
        return (ThumbnailOptions) super.apply(other);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions apply(@NonNull BaseRequestOptions other) {
        return (ThumbnailOptions) super.apply(other);
    }

    @NonNull
    @Override
    public BaseRequestOptions c() {
        return (ThumbnailOptions) super.c();
    }

    @Override
    @CheckResult
    public Object clone() {
        // clone goes through e_5 rather than Object.clone, so a copy comes back with the same
        // result as e_5.
        return (ThumbnailOptions) super.e_5();
    }

    @Override
    @CheckResult
    public BaseRequestOptions e_5() {
        return (ThumbnailOptions) super.e_5();
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (ThumbnailOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ThumbnailOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ThumbnailOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions i(@DrawableRes int resourceId) {
        return (ThumbnailOptions) super.i(resourceId);
    }

    @NonNull
    @Override
    public BaseRequestOptions l() {
        // Unlike the other overrides, this does not call super. It only sets K to true and returns
        // this same instance, with no copy.
        this.K = true;
        return this;
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions n() {
        return (ThumbnailOptions) super.n();
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions o() {
        return (ThumbnailOptions) super.o();
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions q() {
        return (ThumbnailOptions) super.q();
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions override(int width, int height) {
        return (ThumbnailOptions) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions u(@DrawableRes int resourceId) {
        return (ThumbnailOptions) super.u(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (ThumbnailOptions) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (ThumbnailOptions) super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions signature(@NonNull Key key) {
        return (ThumbnailOptions) super.signature(key);
    }

    @NonNull
    @Override
    @CheckResult
    public BaseRequestOptions z(boolean value) {
        return (ThumbnailOptions) super.z(value);
    }
}
