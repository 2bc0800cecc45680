/*
 * Registers PdfThumbnailLoaderFactory with Glide as a model loader that turns String models into
 * Bitmaps. Glide calls registerComponents while it builds its registry, and the annotation marks
 * the class for Glide's generated app module.
 */
package com.example.pdf.viewer.service.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import kotlin.jvm.internal.Intrinsics;

import app.thumbnail.PdfThumbnailLoaderFactory;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Each Intrinsics check throws if Glide passes null, before anything is registered.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
        PdfThumbnailLoaderFactory factory = new PdfThumbnailLoaderFactory();
        // Puts the String -> Bitmap loader in front of the existing ones
        registry.prepend(String.class, Bitmap.class, factory);
    }
}
