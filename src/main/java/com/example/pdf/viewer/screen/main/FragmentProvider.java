/*
 * A zero-argument Kotlin function that returns the fragment it was built with; MainFragment uses
 * it as the owner producer for its lazily created view model.
 */
package com.example.pdf.viewer.screen.main;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
