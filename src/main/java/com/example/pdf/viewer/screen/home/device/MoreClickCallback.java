/*
 * Bridges the adapter's "more" click, typed as a generic Function1, to
 * AllFileFragment.onMoreClicked. The generic invoke casts its argument to FileHandle, a wrong type
 * fails with ClassCastException, and it returns Unit.
 */
package com.example.pdf.viewer.screen.home.device;

import model.FileHandle;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MoreClickCallback extends FunctionReferenceImpl implements Function1 {
    public MoreClickCallback(Object obj) {
        super(1, obj, AllFileFragment.class, "onMoreClicked", "onMoreClicked(Lcom/example/pdf/viewer/screen/home/device/adapter/PdfFileModel;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((FileHandle) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(FileHandle p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((AllFileFragment) this.receiver).onMoreClicked(p0);
    }
}
