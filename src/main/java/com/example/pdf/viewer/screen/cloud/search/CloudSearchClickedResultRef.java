/*
 * Adapts CloudSearchFragment.onClickedResult to a one-argument Kotlin function, so code expecting
 * a Function1 can call the fragment's handler on the receiver passed to the constructor.
 */
package com.example.pdf.viewer.screen.cloud.search;

import app.cloud2.CloudFile;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Bound reference to CloudSearchFragment.onClickedResult. */
public final class CloudSearchClickedResultRef extends FunctionReferenceImpl implements Function1 {
    public CloudSearchClickedResultRef(Object obj) {
        // Arity 1 matches the single CloudFile parameter in the signature string, and the receiver
        // is the fragment that invoke casts and calls.
        super(1, obj, CloudSearchFragment.class, "onClickedResult", "onClickedResult(Lapp/cloud2/CloudFile;)V", 0);
    }

    @Override
    public Object invoke(Object cloudFile) {
        // A null argument throws here, before the cast and call.
        Intrinsics.checkNotNullParameter(cloudFile, "p0");
        ((CloudSearchFragment) this.receiver).onClickedResult((CloudFile) cloudFile);
        return Unit.INSTANCE;
    }
}
