/*
 * Lets a plain one-argument function call reach onColorSelected on the bound layout: invoke
 * unboxes the Number argument to an int, forwards it and returns Unit to satisfy Function1.
 */
package com.example.pdf.viewer.ui.comment.config;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.Unit;

public final class ColorSelectedReference extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        int color = ((Number)p1).intValue();
        ((CommentConfigLayout)receiver).onColorSelected(color);
        return Unit.INSTANCE;
    }

    public ColorSelectedReference(Object receiver) {
        super(1, receiver, CommentConfigLayout.class, "onColorSelected", "onColorSelected(I)V", 0);
    }
}
