package com.example.pdf.viewer.service.glide;

import a1.p_2;
import a1.r_2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import hh.j_2;

import app.loader.a_2;

import app.thumbnail.PdfThumbnailLoaderFactory;

public final class MyAppGlideModule extends a_2 {
    @Override
    public void b(Context context, Glide glide, Registry registry) {
        j_2.e(context, "context");
        j_2.e(glide, "glide");
        j_2.e(registry, "registry");
        PdfThumbnailLoaderFactory factory = new PdfThumbnailLoaderFactory();
        // Puts the String -> Bitmap loader in front of the existing ones and drops cached loaders
        p_2 loaderRegistry = registry.a;
        // Both the insert and the cache clear happen under the registry lock, which is taken
        // before the factory lock; keep that nesting order.
        synchronized (loaderRegistry) {
            r_2 loaderFactory = loaderRegistry.a;
            synchronized (loaderFactory) {
                r_2.b_2 entry = new r_2.b_2<>(String.class, Bitmap.class, factory);
                loaderFactory.a.add(0, entry);
            }
            loaderRegistry.b.a.clear();
        }
    }
}
