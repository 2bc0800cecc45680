/*
 * Yields the ViewModelStore of whatever owner the wrapped producer returns, calling that producer
 * afresh on each invoke and casting the result to ViewModelStoreOwner. In SearchFragment the
 * producer returns the fragment, so the search model is scoped to it.
 */
package com.example.pdf.viewer.screen.search;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }
}
