/*
 * Binds BookmarkFragment.onSelectItemClicked to a given fragment as a one-argument Kotlin
 * function. invoke casts the argument to BookmarkPdfModel, throws on null, passes it to the
 * fragment and returns Unit, so callers can treat it as a plain callback.
 */
package com.example.pdf.viewer.screen.home.bookmark;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.bookmark2.BookmarkPdfModel;

public final class SelectItemClickedReference extends FunctionReferenceImpl implements Function1 {

    public SelectItemClickedReference(Object obj) {
        super(1, obj, BookmarkFragment.class, "onSelectItemClicked", "onSelectItemClicked(Lcom/example/pdf/viewer/screen/home/bookmark/model/BookmarkPdfModel;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        BookmarkPdfModel selectItemModel = (BookmarkPdfModel) obj;
        Intrinsics.checkNotNullParameter(selectItemModel, "p0");
        ((BookmarkFragment) this.receiver).onSelectItemClicked(selectItemModel);
        return Unit.INSTANCE;
    }
}
