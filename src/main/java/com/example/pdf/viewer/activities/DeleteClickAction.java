/*
 * Wraps PdfViewActivity.onDeleteClicked as a no-argument Kotlin function returning Unit, so it can
 * be passed wherever a Function0 is expected.
 */
package com.example.pdf.viewer.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DeleteClickAction extends FunctionReferenceImpl implements Function0 {
    public DeleteClickAction(Object receiver) {
        super(0, receiver, PdfViewActivity.class, "onDeleteClicked", "onDeleteClicked()V", 0);
    }

    @Override
    public Object invoke() {
        ((PdfViewActivity) this.receiver).onDeleteClicked();
        return Unit.INSTANCE;
    }
}
