/*
 * Wraps BookmarkFragment.onItemClicked as a one-argument Kotlin function bound to the fragment
 * passed in. invoke casts its argument to BookmarkPdfModel, rejects null, forwards the call and
 * returns Unit; an argument of another type throws ClassCastException.
 */
package com.example.pdf.viewer.screen.home.bookmark;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.bookmark2.BookmarkPdfModel;

public final class ItemClickedReference extends FunctionReferenceImpl implements Function1 {
    public ItemClickedReference(Object obj) {
        super(1, obj, BookmarkFragment.class, "onItemClicked", "onItemClicked(Lcom/example/pdf/viewer/screen/home/bookmark/model/BookmarkPdfModel;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        BookmarkPdfModel bookmarkPdfModel = (BookmarkPdfModel) obj;
        Intrinsics.checkNotNullParameter(bookmarkPdfModel, "p0");
        ((BookmarkFragment) this.receiver).onItemClicked(bookmarkPdfModel);
        return Unit.INSTANCE;
    }
}
