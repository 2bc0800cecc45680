/*
 * Returns the fragment it was built with as the ViewModel store owner, so the view models it feeds
 * are scoped to that fragment.
 */
package com.example.pdf.viewer.screen.cloud.search;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
