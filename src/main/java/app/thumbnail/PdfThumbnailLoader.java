/*
 * Lets Glide route String models that match PdfThumbnailKt.PATTERN to a PdfThumbnailFetcher,
 * caching each under the full model string.
 */
package app.thumbnail;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

/**
 * ModelLoader for PDF thumbnail models of the form path:_password:page.
 */
public final class PdfThumbnailLoader implements ModelLoader {
    @Override
    public boolean handles(Object obj) {
        String model = (String) obj;
        return PdfThumbnailKt.PATTERN.matches(model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        String model = (String) obj;
        // The larger target side becomes the fetcher size: a 300x400 target passes 400.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new PdfThumbnailFetcher(model, Math.max(width, height)));
    }
}
