/*
 * A zero-argument function that returns the fragment it wraps. The view model lazy uses it as the
 * owner producer, so the view model lives in that fragment's store.
 */
package com.example.pdf.viewer.screen.cloud.account;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
