/*
 * Subclass of Glide's RequestOptions whose overrides call the base method and cast the result back
 * to ThumbnailOptions, so chained calls keep this type. The casts rely on the base methods
 * returning either this object or a clone of it, and a clone keeps the runtime class.
 * ThumbnailRequestManager converts any other options to this type through applyOptions.
 */
package app.thumbnail;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ThumbnailOptions extends RequestOptions {
    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions transform(@NonNull Transformation transformation) {
        // A RoundedBitmapTransformation passed here is told apart for caching by its own equals,
        // hashCode and disk key.
        return (ThumbnailOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions useAnimationPool(boolean flag) {
        return (ThumbnailOptions) super.useAnimationPool(flag);
    }

    @CheckResult
    @NonNull
    public ThumbnailOptions applyOptions(@NonNull BaseRequestOptions<?> other) {
        // This merges another options object and returns it typed as ThumbnailOptions.
        // ThumbnailRequestManager.setRequestOptions uses it to convert foreign options.
        return (ThumbnailOptions) super.apply(other);
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions apply(@NonNull BaseRequestOptions other) {
        return (ThumbnailOptions) super.apply(other);
    }

    @NonNull
    @Override
    public ThumbnailOptions autoClone() {
        // Once locked, autoClone sends later changes to a copy instead of throwing, and that copy
        // is still a ThumbnailOptions.
        return (ThumbnailOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public ThumbnailOptions clone() {
        // The copy keeps this object's runtime class, and that is what makes this cast and the
        // chained casts hold.
        return (ThumbnailOptions) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions decode(@NonNull Class resourceClass) {
        return (ThumbnailOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        // PDF thumbnails are cached under the model string, so a different password or page makes
        // a separate disk entry.
        return (ThumbnailOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ThumbnailOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions error(@DrawableRes int resourceId) {
        return (ThumbnailOptions) super.error(resourceId);
    }

    @NonNull
    @Override
    public ThumbnailOptions lock() {
        // This only locks and returns this same instance, with no copy.
        return (ThumbnailOptions) super.lock();
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions optionalCenterCrop() {
        return (ThumbnailOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions optionalCenterInside() {
        return (ThumbnailOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions optionalFitCenter() {
        return (ThumbnailOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions override(int width, int height) {
        // For a PDF model these sizes reach PdfThumbnailLoader.buildLoadData, where the larger one
        // becomes the fetcher size and is then raised to at least 500.
        return (ThumbnailOptions) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions placeholder(@DrawableRes int resourceId) {
        return (ThumbnailOptions) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions priority(@NonNull Priority priority) {
        return (ThumbnailOptions) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions set(@NonNull Option option, @NonNull Object value) {
        return (ThumbnailOptions) super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions signature(@NonNull Key key) {
        // The signature is combined with the model key, so changing it forces a new load for the
        // same path, password and page.
        return (ThumbnailOptions) super.signature(key);
    }

    @NonNull
    @Override
    @CheckResult
    public ThumbnailOptions skipMemoryCache(boolean value) {
        // Skipping the memory cache does not skip the disk cache; diskCacheStrategy controls that
        // separately.
        return (ThumbnailOptions) super.skipMemoryCache(value);
    }
}
