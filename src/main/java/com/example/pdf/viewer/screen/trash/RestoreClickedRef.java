/*
 * Wraps a TrashFragment as a one-argument Kotlin function. Invoking it casts the argument to
 * TrashItem, checks it for null and passes it to the fragment's onRestoreClicked, returning Unit.
 */
package com.example.pdf.viewer.screen.trash;

import com.example.pdf.viewer.database.trash.TrashItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class RestoreClickedRef extends FunctionReferenceImpl implements Function1 {


    public RestoreClickedRef(Object receiver) {
        // The name and signature describe onRestoreClicked, and arity 1 matches the single
        // argument invoke accepts.
        super(1, receiver, TrashFragment.class, "onRestoreClicked", "onRestoreClicked(Lcom/example/pdf/viewer/database/trash/TrashItem;)V", 0);

    }

    @Override
    public Object invoke(Object p1) {
        TrashItem item = (TrashItem) p1;
        // A null item throws here, before any dialog is built.
        Intrinsics.checkNotNullParameter(item, "p0");
        ((TrashFragment) this.receiver).onRestoreClicked(item);
        return Unit.INSTANCE;
    }
}
