package app.thumbnail;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every method here casts to ThumbnailRequestBuilder. That holds because as() always builds that
 * class, and asBitmap, asDrawable and load reach it.
 */
public class ThumbnailRequestManager extends RequestManager {
    public ThumbnailRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                   @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder asBitmap() {
        // The Bitmap builder comes from as(), then the Bitmap decode options are applied.
        return (ThumbnailRequestBuilder) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder asDrawable() {
        return (ThumbnailRequestBuilder) super.asDrawable();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder load(@Nullable String string) {
        // String models, including the path:_password:page form, go through asDrawable(), so they
        // get whatever resource type asDrawable() sets.
        return (ThumbnailRequestBuilder) asDrawable().load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder load(@Nullable byte[] model) {
        return (ThumbnailRequestBuilder) asDrawable().load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder as(@NonNull Class resourceClass) {
        return new ThumbnailRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        // Stored options are always ThumbnailOptions. Options of another class are merged into a
        // new ThumbnailOptions, while those already of this class pass through as they are.
        if (!(options instanceof ThumbnailOptions)) {
            options = new ThumbnailOptions().applyOptions(options);
        }
        super.setRequestOptions(options);
    }
}
