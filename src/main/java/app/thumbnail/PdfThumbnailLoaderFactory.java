/*
 * Gives Glide a new PdfThumbnailLoader on each build. The loader holds no state, so teardown has
 * nothing to release.
 */
package app.thumbnail;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class PdfThumbnailLoaderFactory implements ModelLoaderFactory<String, Bitmap> {
    @Override
    public ModelLoader<String, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        return new PdfThumbnailLoader();
    }

    @Override
    public void teardown() {
    }
}
