/*
 * Adapts a one-argument Kotlin function call into a call to the receiver fragment's
 * onThumbnailClicked, so the thumbnail adapter can take a plain Function1.
 */
package com.example.pdf.viewer.screen.detail.thumbnail;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import thumbnail.ThumbnailModel;

public final class ThumbnailClickReference extends FunctionReferenceImpl implements Function1 {
    public ThumbnailClickReference(Object target) {
        super(1, target, ThumbnailFragment.class, "onThumbnailClicked", "onThumbnailClicked(Lcom/example/pdf/viewer/screen/detail/thumbnail/ThumbnailModel;)V", 0);
    }

    @Override
    public Object invoke(Object model) {
        ThumbnailModel thumbnailModel = (ThumbnailModel) model;
        // A null model throws here, before the fragment is reached.
        Intrinsics.checkNotNullParameter(thumbnailModel, "p0");
        ((ThumbnailFragment) this.receiver).onThumbnailClicked(thumbnailModel);
        return Unit.INSTANCE;
    }
}
