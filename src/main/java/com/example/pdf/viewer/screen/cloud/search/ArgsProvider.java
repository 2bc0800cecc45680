/*
 * Supplies a fragment's argument bundle to a lazy navigation-args reader on demand, and throws
 * IllegalStateException naming the fragment when no arguments were set.
 */
package com.example.pdf.viewer.screen.cloud.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The arguments are read at each invoke rather than at construction, so arguments attached
        // after this provider is built are still seen.
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        } else {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
    }
}
