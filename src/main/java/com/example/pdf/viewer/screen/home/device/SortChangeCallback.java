/*
 * Routes a SortOrder chosen in the popup straight to AllFileViewModel.changeSort. The receiver is
 * the view model, not the fragment, so the call keeps working across the fragment's view
 * recreation.
 */
package com.example.pdf.viewer.screen.home.device;

import com.example.pdf.viewer.screen.home.device.adapter.SortOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SortChangeCallback extends FunctionReferenceImpl implements Function1 {
    public SortChangeCallback(Object obj) {
        super(1, obj, AllFileViewModel.class, "changeSort", "changeSort(Lcom/example/pdf/viewer/screen/home/device/adapter/Sort;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SortOrder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SortOrder p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((AllFileViewModel) this.receiver).changeSort(p0);
    }
}
