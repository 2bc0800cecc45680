/*
 * Wraps a TrashFragment as a one-argument Kotlin function. Each invoke casts the argument to
 * TrashModel, rejects null and calls the fragment's onMoreClicked, returning Unit.
 */
package com.example.pdf.viewer.screen.trash;

import com.example.pdf.viewer.screen.trash.adapter.TrashModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class MoreClickedRef extends FunctionReferenceImpl implements Function1 {
    public MoreClickedRef(Object receiver) {
        // The arity, method name and signature must describe onMoreClicked, which takes a
        // TrashModel rather than a TrashItem.
        super(1, receiver, TrashFragment.class, "onMoreClicked", "onMoreClicked(Lcom/example/pdf/viewer/screen/trash/adapter/TrashModel;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        TrashModel file = (TrashModel) p1;
        // A null row model throws here, so onMoreClicked never sees null.
        Intrinsics.checkNotNullParameter(file, "p0");
        ((TrashFragment) this.receiver).onMoreClicked(file);
        return Unit.INSTANCE;
    }
}
