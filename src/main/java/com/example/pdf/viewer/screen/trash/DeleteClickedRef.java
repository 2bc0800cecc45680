/*
 * Wraps a TrashFragment as a one-argument Kotlin function. Invoking it casts the argument to
 * TrashItem, rejects null, forwards it to the fragment's onDeleteClicked and returns Unit.
 */
package com.example.pdf.viewer.screen.trash;

import com.example.pdf.viewer.database.trash.TrashItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class DeleteClickedRef extends FunctionReferenceImpl implements Function1 {




    @Override
    public Object invoke(Object p1) {

        TrashItem item = (TrashItem) p1;
        // A null argument throws here before the fragment is reached.
        Intrinsics.checkNotNullParameter(item, "p0");
        ((TrashFragment) this.receiver).onDeleteClicked(item);
        return Unit.INSTANCE;

    }

    public DeleteClickedRef(Object receiver) {
        // Arity 1 matches invoke's single argument, and the name and JVM signature describe
        // onDeleteClicked for Kotlin reflection.
        super(1, receiver, TrashFragment.class, "onDeleteClicked", "onDeleteClicked(Lcom/example/pdf/viewer/database/trash/TrashItem;)V", 0);

    }
}
