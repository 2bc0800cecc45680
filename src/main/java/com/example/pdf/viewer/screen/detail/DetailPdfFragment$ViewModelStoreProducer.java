/*
 * Each time it is invoked, it calls the owner producer again, treats the result as a
 * ViewModelStoreOwner and returns that owner's ViewModelStore. The not-null check fails fast if
 * the owner has no store.
 */
package com.example.pdf.viewer.screen.detail;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailPdfFragment$ViewModelStoreProducer extends Lambda implements Function0 {
    public DetailPdfFragment$ViewModelStoreProducer(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
