package com.example.pdf.viewer.screen.cloud.search;

import cloud.ICloudFile;

import hh.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Bound reference to CloudSearchFragment.onClickedResult. */
public final class CloudSearchClickedResultRef extends i_2 implements Function1<ICloudFile, Unit> {
    /**
     * obj is the receiver and must be a CloudSearchFragment; invoke casts it, so any other type
     * fails with ClassCastException on the first click.
     */
    public CloudSearchClickedResultRef(Object obj) {
        super(1, obj, CloudSearchFragment.class, "onClickedResult", "onClickedResult(Lcom/example/pdf/cloud/base/ICloudFile;)V", 0);
    }

    @Override
    public Unit invoke(ICloudFile cloudFile) {
        // A null file is rejected here before it reaches the fragment.
        Intrinsics.checkNotNullParameter(cloudFile, "p0");
        ((CloudSearchFragment) this.receiver).onClickedResult(cloudFile);
        return Unit.INSTANCE;
    }
}
