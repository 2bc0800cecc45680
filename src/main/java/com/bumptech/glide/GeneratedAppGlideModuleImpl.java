package com.bumptech.glide;

import android.content.Context;

import com.example.pdf.viewer.service.glide.MyAppGlideModule;

/**
 * Written by hand in place of the class Glide's annotation processor generates (the processor is
 * not run in this build). Glide looks it up by name at start and applies the app's module, which
 * registers the PDF thumbnail loader.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }
}
