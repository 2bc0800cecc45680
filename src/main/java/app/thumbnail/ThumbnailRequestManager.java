package app.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;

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
 * class, and j, k and load reach it.
 */
public class ThumbnailRequestManager extends RequestManager {
    public ThumbnailRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                   @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder j() {
        // The Bitmap builder comes from as(), then RequestManager.B is applied through F_2.
        return (ThumbnailRequestBuilder) as(Bitmap.class).F_2(RequestManager.B);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder k() {
        return (ThumbnailRequestBuilder) super.k();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder load(@Nullable String string) {
        // String models, including the path:_password:page form, go through k(), so they get
        // whatever resource type k() sets.
        return (ThumbnailRequestBuilder) k().load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder load(@Nullable byte[] model) {
        return (ThumbnailRequestBuilder) k().load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder as(@NonNull Class resourceClass) {
        return new ThumbnailRequestBuilder<>(r, this, resourceClass, s);
    }

    @Override
    public void q(@NonNull RequestOptions options) {
        // Stored options are always ThumbnailOptions. Options of another class are merged into a
        // new ThumbnailOptions, while those already of this class pass through as they are.
        if (!(options instanceof ThumbnailOptions)) {
            options = new ThumbnailOptions().applyOptions(options);
        }
        super.q(options);
    }
}
