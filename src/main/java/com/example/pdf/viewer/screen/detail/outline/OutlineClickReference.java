/*
 * Adapts a two-argument Kotlin function call into a call to the receiver fragment's
 * onOutlineClicked. This lets the outline adapter take a plain Function2 that forwards an outline
 * item and a Boolean flag.
 */
package com.example.pdf.viewer.screen.detail.outline;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.outline.OutlineItem;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OutlineClickReference extends FunctionReferenceImpl implements Function2 {
    public OutlineClickReference(Object target) {
        super(2, target, OutlineFragment.class, "onOutlineClicked", "onOutlineClicked(Lcom/example/pdf/viewer/screen/detail/outline/OutlineModel;Z)V", 0);
    }

    @Override
    public Object invoke(Object model, Object more) {
        OutlineItem outlineItem = (OutlineItem) model;
        // Unboxing throws NullPointerException if the second argument is null.
        boolean expand = (Boolean) more;
        Intrinsics.checkNotNullParameter(outlineItem, "p0");
        ((OutlineFragment) this.receiver).onOutlineClicked(outlineItem, expand);
        return Unit.INSTANCE;
    }
}
