/*
 * Adapts a one-argument Kotlin function to the search fragment: it is handed to the result
 * adapter, and when invoked with a file it forwards that file to onResultItemClicked.
 */
package com.example.pdf.viewer.screen.local.search;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class ResultClickHandler extends Lambda<Unit> implements Function1<File, Unit> {

    public final LocalSearchFragment fragment;

    public ResultClickHandler(LocalSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(File file) {
        Intrinsics.checkNotNullParameter(file, "it");
        fragment.onResultItemClicked(file);
        return Unit.INSTANCE;
    }
}
