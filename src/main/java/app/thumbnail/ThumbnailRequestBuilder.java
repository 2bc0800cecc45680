/*
 * RequestBuilder subclass whose overrides call the base method and cast the result to
 * ThumbnailRequestBuilder. Most are declared to return plain RequestBuilder, so a caller that
 * needs the subclass type must cast again. The casts hold because the base methods return this
 * builder or a clone of it, and ThumbnailRequestManager.as creates builders of this class.
 */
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
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class ThumbnailRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {
    public ThumbnailRequestBuilder(@NonNull Glide glide,
                                   @NonNull RequestManager requestManager,
                                   @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    public ThumbnailRequestBuilder<TranscodeType> clone() {
        // A clone keeps the runtime class, so it is still a ThumbnailRequestBuilder.
        return (ThumbnailRequestBuilder) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder apply(@NonNull BaseRequestOptions requestOptions) {
        return (ThumbnailRequestBuilder) super.apply(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder addListener(@Nullable RequestListener requestListener) {
        // addListener adds to the listeners already set, while listener below replaces them.
        return (ThumbnailRequestBuilder) super.addListener(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder decode(@NonNull Class resourceClass) {
        return (ThumbnailRequestBuilder) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        // For PDF models, disk entries are keyed by the whole model string, so each password and
        // page is cached on its own.
        return (ThumbnailRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ThumbnailRequestBuilder) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder error(@DrawableRes int resourceId) {
        // PdfThumbnailFetcher passes null to onDataReady whenever its render fails.
        return (ThumbnailRequestBuilder) super.error(resourceId);
    }

    @NonNull
    @Override
    public RequestBuilder lock() {
        // This only locks and returns this same builder, with no copy.
        return (ThumbnailRequestBuilder) super.lock();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder optionalCenterCrop() {
        return (ThumbnailRequestBuilder) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder optionalCenterInside() {
        return (ThumbnailRequestBuilder) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder optionalFitCenter() {
        return (ThumbnailRequestBuilder) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder override(int width, int height) {
        // These sizes set the PDF fetcher size: the larger side, raised to at least 500, so
        // override(100, 80) still renders at 500.
        return (ThumbnailRequestBuilder) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder placeholder(@DrawableRes int resourceId) {
        return (ThumbnailRequestBuilder) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder priority(@NonNull Priority priority) {
        // Priority reaches PdfThumbnailFetcher.loadData, which ignores it.
        return (ThumbnailRequestBuilder) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder set(@NonNull Option option, @NonNull Object value) {
        return (ThumbnailRequestBuilder) super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder signature(@NonNull Key key) {
        return (ThumbnailRequestBuilder) super.signature(key);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder skipMemoryCache(boolean value) {
        // Only the memory cache is skipped; disk caching still follows diskCacheStrategy.
        return (ThumbnailRequestBuilder) super.skipMemoryCache(value);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder transform(@NonNull Transformation transformation) {
        // With a RoundedBitmapTransformation, the decoded page is cropped to the target size,
        // rounded and bordered before display.
        return (ThumbnailRequestBuilder) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder useAnimationPool(boolean flag) {
        return (ThumbnailRequestBuilder) super.useAnimationPool(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder load(@Nullable Object obj) {
        return (ThumbnailRequestBuilder) super.load(obj);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder load(@Nullable String obj) {
        // A model such as "/a.pdf:_:1" matches PdfThumbnailKt.PATTERN, so PdfThumbnailLoader
        // claims it; a plain path with no colons does not match, so that loader does not claim it.
        return (ThumbnailRequestBuilder) super.load(obj);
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
    public RequestBuilder listener(@Nullable RequestListener targetListener) {
        // Replaces every listener set before, including those added through addListener.
        return (ThumbnailRequestBuilder) super.listener(targetListener);
    }
}
