/*
 * Adapts BookmarkViewHolder.onImageScale to a Kotlin one-argument function; invoke unboxes the
 * Boolean, calls the bound holder and returns Unit. BookmarkAdapter passes it as the callback when
 * loading a thumbnail.
 */
package com.example.pdf.viewer.screen.home.bookmark.adapter;

import com.example.pdf.viewer.screen.home.bookmark.adapter.viewholder.BookmarkViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class ImageScaleReference extends FunctionReferenceImpl implements Function1 {

    public ImageScaleReference(Object obj) {
        super(1, obj, BookmarkViewHolder.class, "onImageScale", "onImageScale(Z)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        boolean scaled = ((Boolean) obj).booleanValue();
        ((BookmarkViewHolder) this.receiver).onImageScale(scaled);
        return Unit.INSTANCE;
    }
}
