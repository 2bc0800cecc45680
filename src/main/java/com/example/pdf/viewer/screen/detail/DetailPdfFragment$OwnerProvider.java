/*
 * Returns the fragment it was built with. DetailPdfFragment uses this as the view model store
 * owner, so its view model is scoped to that fragment.
 */
package com.example.pdf.viewer.screen.detail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DetailPdfFragment$OwnerProvider extends Lambda implements Function0 {
    public DetailPdfFragment$OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
