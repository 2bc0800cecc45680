/*
 * Adapts the adapter's item-click Function1 into a call to AllFileFragment.onItemClicked with the
 * clicked file's path. The generic invoke casts its argument to String and returns Unit.
 */
package com.example.pdf.viewer.screen.home.device;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickCallback extends FunctionReferenceImpl implements Function1 {
    public ItemClickCallback(Object obj) {
        super(1, obj, AllFileFragment.class, "onItemClicked", "onItemClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String p0) {
        // Null is rejected before the fragment is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((AllFileFragment) this.receiver).onItemClicked(p0);
    }
}
