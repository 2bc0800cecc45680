/*
 * Supplies a fragment's argument Bundle on demand as a no-argument Kotlin function, which
 * NavArgsLazy calls when navigation arguments are first read.
 */
package com.example.pdf.viewer.screen.local.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {

    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        Bundle args = fragment.getArguments();
        // Throwing makes a missing Bundle fail at that first read instead of passing null on.
        if (args == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return args;
    }
}
