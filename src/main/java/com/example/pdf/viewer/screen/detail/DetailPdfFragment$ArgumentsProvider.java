/*
 * Supplies the fragment's arguments Bundle when NavArgsLazy first needs it. If no Bundle was ever
 * set, it fails with an IllegalStateException that names the fragment.
 */
package com.example.pdf.viewer.screen.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DetailPdfFragment$ArgumentsProvider extends Lambda implements Function0 {
    public DetailPdfFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
