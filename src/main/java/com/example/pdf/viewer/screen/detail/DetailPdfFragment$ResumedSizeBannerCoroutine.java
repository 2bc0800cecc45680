/*
 * Coroutine body that reports the current bottom-banner height to a single child fragment. The
 * fragment must implement BannerSizeListener, and DetailPdfFragment checks that before launching.
 * invoke and create both build a fresh instance with the given continuation; invoke then runs the
 * body at once and returns Unit.
 */
package com.example.pdf.viewer.screen.detail;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.fragment.app.Fragment;

import app.banner.BannerSizeListener;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.example.pdf.viewer.screen.detail.DetailPdfFragment$onAttachFragment$1", f = "DetailPdfFragment.kt", l = {}, m = "invokeSuspend")
public final class DetailPdfFragment$ResumedSizeBannerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Fragment fragment;
    public final DetailPdfFragment detailFragment;

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        DetailPdfFragment$ResumedSizeBannerCoroutine coroutine = new DetailPdfFragment$ResumedSizeBannerCoroutine(this.fragment, this.detailFragment, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public DetailPdfFragment$ResumedSizeBannerCoroutine(Fragment fragment, DetailPdfFragment detailPdfFragment, Continuation<? super DetailPdfFragment$ResumedSizeBannerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.detailFragment = detailPdfFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DetailPdfFragment$ResumedSizeBannerCoroutine(this.fragment, this.detailFragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value handed in carries a failure, so no view is touched after an error.
        ResultKt.throwOnFailure(obj);
        ((BannerSizeListener) this.fragment).onSizeBannerChanged(this.detailFragment.getBinding().bannerContainer.getCurrHeight());
        return Unit.INSTANCE;
    }
}
